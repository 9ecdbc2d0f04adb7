/*
 * Shows the screen for a cancelled payment: onCreateView inflates and binds the layout, sets a
 * fixed title, status and description, then fills the amount rows from string arguments and
 * decides each row's visibility. Visibility is decided in two passes: the account and self-pay
 * flags first hide or show four rows, then each amount row except the salary-account row is shown
 * or hidden again by whether its string is empty, so for those rows the second pass wins. The
 * confirm button broadcasts "pay_finish" through the host activity and finishes it.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.customview.StatusView;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.tencent.smtt.sdk.WebView;
import com.zhy.autolayout.utils.AutoUtils;

public class AbortSuccessWebFragment extends BankBaseFragment {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.imageView)
    StatusView imageView;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zje)
    TextView tvZje;
    @BindView(R.id.tv_tc)
    TextView tvTc;
    @BindView(R.id.tv_gz)
    TextView tvGz;
    @BindView(R.id.tv_ybfdje)
    TextView tvYbfdje;
    @BindView(R.id.tv_zf)
    TextView tvZf;
    @BindView(R.id.ll_frame)
    LinearLayout llFrame;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.txt_nodata)
    LinearLayout txtNodata;
    @BindView(R.id.wv_load_pay)
    WebView wvLoadPay;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_tc)
    LinearLayout llTc;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;
    @BindView(R.id.ll_ybfdje)
    LinearLayout llYbfdje;
    @BindView(R.id.ll_zf)
    LinearLayout llZf;
    @BindView(R.id.tv_gz_ye)
    TextView tvGzYe;
    @BindView(R.id.ll_gz_ye)
    LinearLayout llGzYe;
    @BindView(R.id.ll_zje)
    LinearLayout llZje;


    private String logTag = "Debug_" + AbortSuccessWebFragment.class.getSimpleName();
    /**
     * Raw amount strings from the argument bundle; each is null when its key is absent.
     */
    private String totalAmount;
    private String salaryAmount;
    private String pooledAmount;
    private String payAmount;
    private String insuranceAmount;
    private String hospitalName;
    private String accountBalance;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_web2, container, false);
        AutoUtils.auto(view);
        // Binding must precede the first use of any @BindView field below.
        ButterKnife.bind(this, view);
        tvHospName.setText("交费");
        imageView.setBackColor(Color.RED);
        imageView.setForeColor(Color.WHITE);
        imageView.setStatus(1);
        ivBack.setVisibility(View.GONE);
        ivMenu.setVisibility(View.GONE);
        txtDesc.setText("已取消本次交费");
        // The caller must set arguments; the keys read below supply the hospital name, flags and
        // amounts.
        Bundle arguments = getArguments();
        salaryAmount = arguments.getString("grzhzf");
        pooledAmount = arguments.getString("bcnrtcfw");
        payAmount = arguments.getString("zf");
        insuranceAmount = arguments.getString("ybfdje");
        accountBalance = arguments.getString("grzhye");
        hospitalName = arguments.getString("hospName");
        String selfPayFlag = arguments.getString("selfpayflag");
        String isSoleAccount = arguments.getString("account");
        totalAmount = arguments.getString("zje");
        this.tvName.setText(hospitalName);
        // Defaults to 0 when the string is null or not a number, since parseDouble throws in both
        // cases and the exception is swallowed; for example "abc" and a missing key both count as
        // no salary.
        double salary = 0;
        try {
            salary = Double.parseDouble(salaryAmount);
        } catch (Exception e) {
        }
        // Example: account "1" hides the rows; selfpayflag "1" with grzhzf "0.00" hides them;
        // selfpayflag "1" with grzhzf "5" shows them. Only llGz keeps this decision, since the
        // empty-string checks below reset the other three.
        if ("1".equals(isSoleAccount) || ("1".equals(selfPayFlag) && salary <= 0)) {
            llGz.setVisibility(View.GONE);
            llZf.setVisibility(View.GONE);
            llTc.setVisibility(View.GONE);
            llYbfdje.setVisibility(View.GONE);
        } else {
            llGz.setVisibility(View.VISIBLE);
            llZf.setVisibility(View.VISIBLE);
            llTc.setVisibility(View.VISIBLE);
            llYbfdje.setVisibility(View.VISIBLE);
        }
        // Same parse-or-zero rule as for salary, feeding the balance row check.
        double accountBalanceDouble = 0;
        try {
            accountBalanceDouble = Double.parseDouble(accountBalance);
        } catch (Exception e) {
        }
        this.tvGz.setText(MoneyFormatter.formatMoneyOrZero(salaryAmount) + " " + "元");
        // The balance row shows only for a non-empty value that parses above zero: "12.50" shows
        // it, while "0" and "abc" both hide it.
        if (StringUtils2.isEmptyOrNull(accountBalance) || accountBalanceDouble <= 0) {
            llGzYe.setVisibility(View.GONE);
        } else {
            llGzYe.setVisibility(View.VISIBLE);
            // Ends with a full-width closing parenthesis and no space before the unit, unlike the
            // other amount rows.
            this.tvGzYe.setText(MoneyFormatter.formatMoneyOrZero(accountBalance) + "元）");
        }
        // The total row depends only on whether its string is empty, not on the flags.
        if (StringUtils2.isEmptyOrNull(totalAmount)) {
            llZje.setVisibility(View.GONE);
        } else {
            this.tvZje.setText(MoneyFormatter.formatMoneyOrZero(totalAmount) + " " + "元");
            llZje.setVisibility(View.VISIBLE);
        }
        // This check overrides the flag-based choice above: a non-empty pay amount shows the row
        // even when the account flag is "1".
        if (StringUtils2.isEmptyOrNull(payAmount)) {
            llZf.setVisibility(View.GONE);
        } else {
            this.tvZf.setText(MoneyFormatter.formatMoneyOrZero(payAmount) + " " + "元");
            llZf.setVisibility(View.VISIBLE);
        }
        if (StringUtils2.isEmptyOrNull(pooledAmount)) {
            llTc.setVisibility(View.GONE);
        } else {
            this.tvTc.setText(MoneyFormatter.formatMoneyOrZero(pooledAmount) + " " + "元");
            llTc.setVisibility(View.VISIBLE);
        }
        if (StringUtils2.isEmptyOrNull(insuranceAmount)) {
            llYbfdje.setVisibility(View.GONE);
        } else {
            this.tvYbfdje.setText(MoneyFormatter.formatMoneyOrZero(insuranceAmount) + " " + "元");
            llYbfdje.setVisibility(View.VISIBLE);
        }
        // Sends "pay_finish" to any receivers registered for that action, then closes the host
        // activity rather than just this fragment.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("pay_finish");
                activity.sendBroadcast(intent);
                activity.finish();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

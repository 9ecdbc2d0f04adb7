/*
 * Shows the result of a completed payment: the hospital name and a breakdown of amounts, all read
 * as strings from the fragment arguments. onCreateView binds the views, fills the fixed title and
 * status, and copies each argument into a field. It then decides which amount rows are visible,
 * first with a branch on the account and self-pay flags, then with one empty-check per amount that
 * can override that branch. The confirm button sends a "pay_finish" broadcast and closes the host
 * activity.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.fragment;

import android.content.Intent;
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
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.view.customview.StatusView;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.tencent.smtt.sdk.WebView;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 交易结果界面
 */
public class PaymentSuccessWebFragment extends BankBaseFragment {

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

    private String tag = "Debug_" + PaymentSuccessWebFragment.class.getSimpleName();
    private String personalAccountPay;
    private String personalAccountBalance;
    private String supplementaryCoverage;
    private String payAmount;
    private String insuranceAmount;
    private String hospitalName;
    private String selfPayFlag;
    private String totalAmount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_payment_web2, container, false);
        AutoUtils.auto(root);
        ButterKnife.bind(this, root);
        tvHospName.setText("交费");
        imageView.setStatus(1);
        ivBack.setVisibility(View.GONE);
        ivMenu.setVisibility(View.GONE);
        txtDesc.setText("交费成功");

        // Bundle.getString gives null for a missing key, and the parse steps below treat null as
        // zero.
        Bundle bundle = getArguments();
        personalAccountPay = bundle.getString("grzhzf");
        personalAccountBalance = bundle.getString("grzhye");
        supplementaryCoverage = bundle.getString("bcnrtcfw");
        payAmount = bundle.getString("zf");
        insuranceAmount = bundle.getString("ybfdje");
        hospitalName = bundle.getString("hospName");
        selfPayFlag = bundle.getString("selfpayflag");
        totalAmount = bundle.getString("zje");

        tvName.setText(hospitalName);
        String account = bundle.getString("account");
        boolean isSchool = false;
        double temp = 0;
        // Any parse failure, including a null or non-numeric personalAccountPay, is caught and
        // leaves temp at 0, which then counts as no account payment.
        try {
            temp = Double.parseDouble(personalAccountPay);
        } catch (Exception e) {

        }
        // Rows are hidden when account is "1", or when selfPayFlag is "1" and the account payment
        // is zero or less. For example, account "0", selfpayflag "1" and grzhzf "0.00" give temp 0
        // and isSchool true, while grzhzf "5.00" keeps the rows shown.
        if ("1".equals(account) || ("1".equals(selfPayFlag) && temp <= 0)) {
            isSchool = true;
        }
        // hide the account payment details for these payments
        if (isSchool) {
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
        // Same fallback as above: an unparsable or null balance stays 0.0, and the check below
        // then hides the balance row.
        double d_ye = 0.0;
        try {
            d_ye = Double.parseDouble(personalAccountBalance);
        } catch (Exception e) {

        }
        tvGz.setText(MoneyFormatter.formatMoneyOrZero(personalAccountPay) + " 元");
        // The balance row appears only for a positive balance; for example, "12.50" shows it,
        // while "0" or "-1" hides it.
        if (StringUtils2.isEmptyOrNull(personalAccountBalance) || d_ye <= 0.0) {
            llGzYe.setVisibility(View.GONE);
        } else {
            llGzYe.setVisibility(View.VISIBLE);
            tvGzYe.setText(MoneyFormatter.formatMoneyOrZero(personalAccountBalance) + "元）");
        }
        if (StringUtils2.isEmptyOrNull(totalAmount)) {
            llZje.setVisibility(View.GONE);
        } else {
            tvZje.setText(MoneyFormatter.formatMoneyOrZero(totalAmount) + " 元");
            llZje.setVisibility(View.VISIBLE);
        }

        // These empty checks run after the isSchool branch and win over it. A non-empty payAmount,
        // supplementaryCoverage or insuranceAmount makes its row visible again even when isSchool
        // hid it, so only llGz depends on that branch alone.
        if (StringUtils2.isEmptyOrNull(payAmount)) {
            llZf.setVisibility(View.GONE);
        } else {
            tvZf.setText(MoneyFormatter.formatMoneyOrZero(payAmount) + " 元");
            llZf.setVisibility(View.VISIBLE);
        }
        if (StringUtils2.isEmptyOrNull(supplementaryCoverage)) {
            llTc.setVisibility(View.GONE);
        } else {
            tvTc.setText(MoneyFormatter.formatMoneyOrZero(supplementaryCoverage) + " 元");
            llTc.setVisibility(View.VISIBLE);
        }
        if (StringUtils2.isEmptyOrNull(insuranceAmount)) {
            llYbfdje.setVisibility(View.GONE);
        } else {
            tvYbfdje.setText(MoneyFormatter.formatMoneyOrZero(insuranceAmount) + " 元");
            llYbfdje.setVisibility(View.VISIBLE);
        }

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent("pay_finish");
                // The broadcast goes out before finish, so receivers registered for "pay_finish"
                // hear of the completed payment as this screen closes. activity is a field
                // inherited from BankBaseFragment, since this class does not declare it.
                activity.sendBroadcast(myIntent);
                activity.finish();
            }
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

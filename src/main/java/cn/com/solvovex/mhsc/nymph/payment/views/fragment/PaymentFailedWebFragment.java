/*
 * Shows the payment failure screen. onCreateView inflates and binds the layout, sets the fixed
 * title and failure text, then fills an amount breakdown from string arguments in the fragment's
 * Bundle. Each amount row appears only when its string is non-empty, and the balance row only when
 * the balance parses to a positive number. The confirm button broadcasts a "pay_finish" action and
 * closes the host activity. onDestroyView releases the bindings made in onCreateView, so the view
 * fields are usable only between those two calls.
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
import butterknife.Unbinder;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.customview.StatusView;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.tencent.smtt.sdk.WebView;
import com.zhy.autolayout.utils.AutoUtils;

public class PaymentFailedWebFragment extends BankBaseFragment {
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.txt_nodata)
    LinearLayout txtNodata;
    @BindView(R.id.wv_load_pay)
    WebView wvLoadPay;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.imageView)
    StatusView imageView;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.ll_frame)
    LinearLayout llFrame;
    @BindView(R.id.ll_zf)
    LinearLayout llZf;
    @BindView(R.id.ll_tc)
    LinearLayout llTc;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;
    @BindView(R.id.ll_ybfdje)
    LinearLayout llYbfdje;
    @BindView(R.id.tv_gz)
    TextView tvGz;
    @BindView(R.id.tv_zf)
    TextView tvZf;
    @BindView(R.id.tv_tc)
    TextView tvTc;
    @BindView(R.id.tv_ybfdje)
    TextView tvYbfdje;
    @BindView(R.id.tv_gz_ye)
    TextView tvGzYe;
    @BindView(R.id.ll_gz_ye)
    LinearLayout llGzYe;
    @BindView(R.id.ll_zje)
    LinearLayout llZje;
    @BindView(R.id.tv_zje)
    TextView tvZje;
    /**
     * Amounts and labels copied as raw strings from the arguments in onCreateView. They are parsed
     * to double only for the visibility tests and are otherwise passed to MoneyFormatter as text.
     */
    private String personalAccountPay;
    private String personalAccountBalance;
    private String pooledPay;
    private String selfPay;
    private String insuranceAmount;
    private String hospName;
    private String totalAmount;
    private String selfPayFlag;
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can clear the bound view fields.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_web2, container, false);
        AutoUtils.auto(view);
        unbinder = ButterKnife.bind(this, view);
        tvHospName.setText("交费");
        imageView.setStatus(2);
        ivBack.setVisibility(View.GONE);
        ivMenu.setVisibility(View.GONE);
        txtDesc.setText("交费失败");
        // All amounts come from this Bundle. A missing key yields a null string, which the parse
        // fallbacks and empty checks below absorb.
        Bundle bundle = getArguments();
        personalAccountPay = bundle.getString("grzhzf");
        personalAccountBalance = bundle.getString("grzhye");
        pooledPay = bundle.getString("bcnrtcfw");
        selfPay = bundle.getString("zf");
        insuranceAmount = bundle.getString("ybfdje");
        hospName = bundle.getString("hospName");
        selfPayFlag = bundle.getString("selfpayflag");
        totalAmount = bundle.getString("zje");
        tvName.setText(hospName);
        String account = bundle.getString("account");
        double personalAccountPayDouble = 0.0;
        // The catch swallows the parse error, so a null, empty or non-numeric string leaves 0.0.
        // For example "3.20" gives 3.2, and a missing "grzhzf" gives 0.0.
        try{
            personalAccountPayDouble = Double.parseDouble(personalAccountPay);
        }catch(Exception e){

        }

        // Hide the breakdown for account payments, or self-pay with nothing paid from the personal account
        if("1".equals(account) || ("1".equals(selfPayFlag) && personalAccountPayDouble <= 0.0)){
            tvGz.setVisibility(View.GONE);
            tvZf.setVisibility(View.GONE);
            tvTc.setVisibility(View.GONE);
            tvYbfdje.setVisibility(View.GONE);
        }else{
            tvGz.setVisibility(View.VISIBLE);
            tvZf.setVisibility(View.VISIBLE);
            tvTc.setVisibility(View.VISIBLE);
            tvYbfdje.setVisibility(View.VISIBLE);

        }
        // Same fallback as above: a missing or unparsable balance becomes 0.0, which hides the
        // balance row in the test below.
        double personalAccountBalanceDouble = 0.0;
        try{
            personalAccountBalanceDouble = Double.parseDouble(personalAccountBalance);
        }catch(Exception e){

        }
        // The personal-account amount is always written, even when its value view is hidden, and
        // it has no empty check of its own.
        tvGz.setText(MoneyFormatter.formatMoneyOrZero(personalAccountPay) + " 元");
        // "0" and "abc" both hide the row, while "25" shows it. This suffix has no space before
        // the unit and ends with a closing bracket, unlike the other amounts.
        if(StringUtils2.isEmptyOrNull(personalAccountBalance) || personalAccountBalanceDouble <= 0.0){
            llGzYe.setVisibility(View.GONE);
        }else{
            llGzYe.setVisibility(View.VISIBLE);
            tvGzYe.setText(MoneyFormatter.formatMoneyOrZero(personalAccountBalance) +"元）");
        }
        // The remaining rows share one pattern: an empty or null string hides the row, otherwise
        // the formatted amount and unit are shown. A non-numeric string still passes this test and
        // goes to the formatter.
        if(StringUtils2.isEmptyOrNull(totalAmount)){
            llZje.setVisibility(View.GONE);
        }else{
            tvZje.setText(MoneyFormatter.formatMoneyOrZero(totalAmount) + " 元");
            llZje.setVisibility(View.VISIBLE);
        }
        if(StringUtils2.isEmptyOrNull(selfPay)){
            llZf.setVisibility(View.GONE);
        }else{
            tvZf.setText(MoneyFormatter.formatMoneyOrZero(selfPay) + " 元");
            llZf.setVisibility(View.VISIBLE);
        }
        if(StringUtils2.isEmptyOrNull(pooledPay)){
            llTc.setVisibility(View.GONE);
        }else{
            tvTc.setText(MoneyFormatter.formatMoneyOrZero(pooledPay) + " 元");
            llTc.setVisibility(View.VISIBLE);
        }
        if(StringUtils2.isEmptyOrNull(insuranceAmount)){
            llYbfdje.setVisibility(View.GONE);
        }else{
            tvYbfdje.setText(MoneyFormatter.formatMoneyOrZero(insuranceAmount) + " 元");
            llYbfdje.setVisibility(View.VISIBLE);
        }
        // Broadcasts "pay_finish" through the inherited activity reference before finishing it, so
        // receivers registered for that action are notified while the activity is still alive.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // unbind throws IllegalStateException if called twice, so each bind in onCreateView must
        // pair with exactly one call here.
        unbinder.unbind();
    }
}

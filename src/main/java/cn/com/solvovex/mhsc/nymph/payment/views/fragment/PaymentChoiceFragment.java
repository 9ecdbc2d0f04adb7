/*
 * Shows the payment-method screen for one hospital order. onCreateView reads the order, card and
 * insurance amounts from the fragment arguments, then initViews fills the amount rows, hides all
 * three method rows and calls loadAccountInfo. When the account list arrives, the balance of the
 * card matching patientId and cardNo is shown. refreshPayMethods then reveals only the methods
 * listed in the "methods" argument, preselects one if it is alone, and disables the card-account
 * row when the total exceeds the balance. Row clicks set selectedPayMethod and the pay button
 * reads it: card-account payment runs queryPayUrl then queryPaymentState and swaps to a result
 * fragment, while the other methods hand the same amounts to PaymentWebFragment.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.payment.bridge.PaymentApi;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class PaymentChoiceFragment extends BankBaseFragment implements View.OnClickListener {

    /**
     * These views, like those declared near showResultFragment, are injected by ButterKnife.bind
     * in onCreateView and are null before that call, so no method here may run earlier.
     */
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.txt_nodata)
    LinearLayout txtNodata;
    @BindView(R.id.ll_hosp_pay)
    LinearLayout llHospPay;
    @BindView(R.id.iv_hosp_pay)
    ImageView ivHospPay;
    @BindView(R.id.tv_hosp_account)
    TextView tvHospAccount;
    @BindView(R.id.iv_hosp_pay_select)
    ImageView ivHospPaySelect;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.ll_wx_pay)
    RelativeLayout llWxPay;
    @BindView(R.id.iv_wx_pay)
    ImageView ivWxPay;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_wx_select)
    ImageView ivWxSelect;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.iv_al_pay)
    ImageView ivAlPay;
    @BindView(R.id.iv_alipay_select)
    ImageView ivAlipaySelect;
    @BindView(R.id.tv_cost_label)
    TextView tvCostLabel;
    @BindView(R.id.tv_payment_cost_all)
    TextView tvPaymentCostAll;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.btn_payment)
    Button btnPayment;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;
    @BindView(R.id.tv_gz)
    TextView tvGz;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    private String TAG = "Debug_" + PaymentChoiceFragment.class.getSimpleName();
    /**
     * Created in onCreateView before initViews, because initViews ends by calling loadAccountInfo,
     * which uses it.
     */
    private PaymentApi payService;

    private String hospId;//  医院编号
    private String orderId;//  订单编号
    private String cardNo;//  卡号
    private String patientId;//  病人编号
    /**
     * Stays "0" only until onCreateView overwrites it with the "zje" argument, which may be null;
     * every place that parses it catches the failure and falls back to 0.
     */
    private String totalAmount = "0";//  支付总金额
    private String personalPayAmount;//  个人账户支付金额
    private String personalBalance;//  个人账户余额
    private String insuranceScope;//  本次可报销范围费用
    private String payTotal;//  自费 总计
    private String medicareAmount;//  医保返回金额
    private String selfPayFlag;//   自费支付标志 0 医保   1 自费
    private String hospName;//医院名称
    /**
     * Replaced by the "methods" argument list. An entry reveals a row only if it equals
     * alipayMethod, hospAccountMethod or wxMethod exactly (case-sensitive equals); other entries
     * are ignored.
     */
    private ArrayList<String> payMethods;//可用支付方式

    /**
     * Empty string means nothing is chosen, and the pay button refuses to proceed in that case.
     * Otherwise it holds one of the three method strings below and is passed to queryPayUrl, or to
     * the web fragment as "payby".
     */
    private String selectedPayMethod = "";
    private String alipayMethod = "Alipay";//支付宝支付
    private String hospAccountMethod = "hospaccount";//医院账号支付
    private String wxMethod = "wx";//微信支付


    //加载医院余额信息
    private void loadAccountInfo() {
        // The request is keyed only by hospId; the matching card is picked out of the returned
        // list by patientId and cardNo below.
        payService.getPatientAccountInfo(hospId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                try {
                    // Reveals the main container and hides the placeholder shown by initViews; the
                    // catch block reverses this if parsing fails.
                    rlContainer.setVisibility(View.VISIBLE);
                    tvTxt.setText("加载中...");
                    txtNodata.setVisibility(View.GONE);
                    DataObject dataObject = DataObject.parseJSON(data);
                    ArrayList<DataObject> acoccount = dataObject.getDataStore("account_list");//就诊卡信息集合
                    // Stays null when the list is empty or no entry matches;
                    // Double.parseDouble(null) then throws, is caught, and the balance counts as
                    // 0.
                    String ynzhkye = null;
                    if (acoccount != null && acoccount.size() > 0) {
                        int accoccountNum = acoccount.size();
                        for (int i = 0; i < accoccountNum; i++) {
                            DataObject accountObject = acoccount.get(i);
                            // Concatenating with "" turns a missing key into the text "null",
                            // which does not equal a real patientId, so such entries simply do not
                            // match.
                            String accback_brbh = accountObject.get("brbh")+"";//获取单个就诊卡下的病人编号
                            String accback_jzkh = accountObject.get("jzkh")+"";//获取单个就诊卡下的卡号

                            if (accback_brbh.equals(patientId) && accback_jzkh.equals(cardNo)) {
                                // The loop does not stop at the first match, so if several entries
                                // share the same patient and card numbers, the last one's balance
                                // wins.
                                ynzhkye =accountObject.get("ynzhkye")+"";//院内账户余额
                            }
                        }
                        StringBuffer buffer = new StringBuffer();
                        // Appends to whatever the label already shows, so the balance suffix is
                        // added onto the current label text each time this callback runs.
                        buffer.append(tvHospAccount.getText().toString())
                                .append("(余额:").append(MoneyFormatter.formatMoneyOrZero(ynzhkye)).append(" 元)");
                        tvHospAccount.setText(buffer.toString());
                        double accountyeFloat = 0;
                        try {
                            accountyeFloat = Double.parseDouble(ynzhkye);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        double sfkdouble = 0;
                        try {
                            sfkdouble = Double.parseDouble(totalAmount);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The card option is offered only when the balance covers the total and is
                        // non-zero. Example: balance 50 with total 80 fails the first test, so the
                        // select icon is hidden and the shortage text shown; balance 0 with total
                        // 0 fails the second test the same way.
                        if (!(accountyeFloat >= sfkdouble && accountyeFloat != 0)) {
                            ivHospPaySelect.setVisibility(View.GONE);
                            tvDescription.setText("就诊卡余额不足");
                            tvDescription.setVisibility(View.VISIBLE);
                        } else {
                            ivHospPaySelect.setVisibility(View.VISIBLE);
                            tvDescription.setVisibility(View.GONE);


                        }
                    }
                    // initViews made the button unclickable, and it is re-enabled only after
                    // account data has arrived. refreshPayMethods runs even when the list was
                    // empty, in which case it receives a null balance.
                    btnPayment.setClickable(true);
                    refreshPayMethods(ynzhkye);


                } catch (Exception e) {
                    e.printStackTrace();
                    rlContainer.setVisibility(View.GONE);
                    tvTxt.setText("系统异常");
                    txtNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response response) {
                // Both failure callbacks leave the pay button unclickable and show the placeholder
                // with an error text instead of the method list.
                rlContainer.setVisibility(View.GONE);
                tvTxt.setText("服务器异常");
                txtNodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel() {
                rlContainer.setVisibility(View.GONE);
                tvTxt.setText("数据获取已取消，请重试");
                txtNodata.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initViews() {

        // Placeholder text stays visible until loadAccountInfo's success callback hides it.
        tvTxt.setText("加载中...");
        txtNodata.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        ivMenu.setVisibility(View.GONE);
        btnPayment.setOnClickListener(this);
        // Keeps the pay button inert until the account request answers, so payment cannot start
        // before the method rows and balance are known.
        btnPayment.setClickable(false);
        tvHospName.setText("交费");
        ivAlipaySelect.setSelected(false);//是否选中
        ivHospPaySelect.setSelected(false);
        ivWxSelect.setSelected(false);

        //设置显示
        tvBalance.setText(MoneyFormatter.formatMoneyOrZero(totalAmount) + " 元");//合计
        tvPaymentCostAll.setText(MoneyFormatter.formatMoneyOrZero(totalAmount) + " 元");//立即支付


        // An unparsable or null personalPayAmount counts as 0 here.
        double personalPayAmountDouble = 0;
        try {
            personalPayAmountDouble = Double.parseDouble(personalPayAmount);
        } catch (Exception e) {

        }

        // Self-pay orders with no personal-account share hide all four insurance rows. Example:
        // flag "1" with amount "0" hides them; flag "1" with "12.50", or flag "0" with any amount,
        // shows them.
        if ("1".equals(selfPayFlag) && (personalPayAmountDouble <= 0)) {
            llTc.setVisibility(View.GONE);
            llGz.setVisibility(View.GONE);
            llZf.setVisibility(View.GONE);
            llYbfdje.setVisibility(View.GONE);
        } else {

            double personalBalanceDouble = 0;
            try {
                personalBalanceDouble = Double.parseDouble(personalBalance);
            } catch (Exception e) {

            }

            // The balance suffix is shown only when personalBalance is non-empty and parses to
            // more than 0; "0", a blank value or a non-number falls back to the plain amount.
            if (!StringUtils2.isEmptyOrNull(personalBalance) && !(personalBalanceDouble <= 0)) {
                tvGz.setText(MoneyFormatter.formatMoneyOrZero(personalPayAmount) + "元"+" （余额:"+MoneyFormatter.formatMoneyOrZero(personalBalance)+"元）");//个人账户
            }else{
                //没有个人账户
                tvGz.setText(MoneyFormatter.formatMoneyOrZero(personalPayAmount) +" 元");//个人账户
            }
            tvTc.setText(MoneyFormatter.formatMoneyOrZero(insuranceScope) + " 元");//基金支付
            tvZf.setText(MoneyFormatter.formatMoneyOrZero(payTotal) + " 元");//自费
            tvYbfdje.setText(MoneyFormatter.formatMoneyOrZero(medicareAmount) + " 元");//医保范围

            llTc.setVisibility(View.VISIBLE);
            llGz.setVisibility(View.VISIBLE);
            llYbfdje.setVisibility(View.VISIBLE);
            llZf.setVisibility(View.VISIBLE);
        }

        //先支付隐藏，加载账户数据后选择显示状态
        rlAlipay.setVisibility(View.GONE);
        llWxPay.setVisibility(View.GONE);
        llHospPay.setVisibility(View.GONE);

        // Must run last, since its callback reads totalAmount, patientId and cardNo and toggles
        // the rows hidden just above.
        loadAccountInfo();
    }

    //就诊卡 支付
    private void payWithHospAccount() {
        // Only the card-account path uses this call. On success the outcome is not read from this
        // response but fetched separately by queryPayResult, and any error or cancel goes straight
        // to the failed-result fragment with code "3".
        payService.queryPayUrl(orderId, selfPayFlag, selectedPayMethod, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                try {
                    queryPayResult();
                } catch (Exception e) {
                    e.printStackTrace();
                    showResultFragment("3");//交费失败
                }
            }

            @Override
            public void onError(Response response) {
                showResultFragment("3");//交费失败
            }

            @Override
            public void onCancel() {
                showResultFragment("3");//交费失败
            }
        });

    }


    /**
     * Asks the server for the order state after a card-account payment and routes by it. Every
     * callback re-enables the pay button that onClick disabled before payWithHospAccount.
     */
    private void queryPayResult() {
        payService.queryPaymentState(orderId, false, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                btnPayment.setClickable(true);
                try {
                    DataObject resultObject = DataObject.parseJSON(data);
                    //1:	未交费
                    //2:	已交费
                    //3交费失败

                    String orderstate = resultObject.get("orderstate") + "";
                    // A missing "orderstate" becomes the text "null", which showResultFragment
                    // maps to no page, leaving this screen in place.
                    showResultFragment(orderstate);
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the reply cannot be parsed, the user is told to check with the hospital
                    // whether money was taken, and confirming closes the whole activity.
                    DialogUtils.showSimpleDialog(activity, "", "交费过程出错，请联系医院查询是否扣费", new DialogUtil.OnPositiveClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            activity.finish();
                        }
                    });
                }
            }

            @Override
            public void onError(Response response) {
                btnPayment.setClickable(true);
                DialogUtils.showSimpleDialog(activity, "", "交费过程出错，请联系医院查询是否扣费", new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                });
            }

            @Override
            public void onCancel() {
                btnPayment.setClickable(true);
                // Unlike the error path, cancelling only shows a toast and keeps the screen open.
                Toast.makeText(activity, "您已取消交费查询，请联系医院查询是否扣费", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void setPayButtonIcon(int resourceID) {

        // Places the icon to the left of the button text at its natural size, replacing any
        // earlier left icon.
        Drawable icon = ContextCompat.getDrawable(activity, resourceID);
        btnPayment.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    //index 为 8 时个人账户支付金额显示为 0
    private void updateInsuranceText(int index) {
        // Index 8 is passed for the card-account and wxMethod choices and shows the
        // personal-account share as 0; any other value (0 for alipayMethod) shows the real share.
        // Example: personalBalance "30" with personalPayAmount "12" shows 12 with balance 30 for
        // index 0, and 0 with balance 30 for index 8. As in initViews, the balance appears only
        // when non-empty and above 0.
        double personalBalanceDouble = 0;
        try {
            personalBalanceDouble = Double.parseDouble(personalBalance);
        } catch (Exception e) {

        }
        if (!StringUtils2.isEmptyOrNull(personalBalance) && !(personalBalanceDouble <= 0)) {
            if (index == 8) {
                tvGz.setText("0 元"+"（余额:" + MoneyFormatter.formatMoneyOrZero(personalBalance) + "元）");
            } else {
                tvGz.setText(MoneyFormatter.formatMoneyOrZero(personalPayAmount) + "元" + " （余额:" + MoneyFormatter.formatMoneyOrZero(personalBalance) + "元）");
            }
        } else {
            if (index == 8) {
                tvGz.setText("0 元");
            } else {
                tvGz.setText(MoneyFormatter.formatMoneyOrZero(personalPayAmount) + " 元");
            }
        }

    }

    private void refreshPayMethods(String yeaccount) {

        // Rows are revealed one by one from the list. When exactly one row ends up visible, it is
        // preselected with the same steps its click in onClick performs; with two or three
        // visible, nothing is preselected and the user must tap a row.
        if (payMethods != null && payMethods.size() > 0) {

            int size = payMethods.size();
            for (int i = 0; i < size; i++) {
                if (alipayMethod.equals(payMethods.get(i))) {
                    rlAlipay.setVisibility(View.VISIBLE);
                } else if (hospAccountMethod.equals(payMethods.get(i))) {
                    llHospPay.setVisibility(View.VISIBLE);
                } else if (wxMethod.equals(payMethods.get(i))) {
                    llWxPay.setVisibility(View.VISIBLE);
                }
            }
            if (rlAlipay.getVisibility() == View.VISIBLE && llHospPay.getVisibility() == View.GONE && llWxPay.getVisibility() == View.GONE) {
                selectedPayMethod = alipayMethod;
                updateInsuranceText(0);
                ivAlipaySelect.setSelected(true);
                ivHospPaySelect.setSelected(false);
                ivWxSelect.setSelected(false);
                setPayButtonIcon(R.mipmap.icon_zfb_pay);
            } else if (rlAlipay.getVisibility() == View.GONE && llHospPay.getVisibility() == View.VISIBLE && llWxPay.getVisibility() == View.GONE) {
                selectedPayMethod = hospAccountMethod;
                updateInsuranceText(8);
                ivAlipaySelect.setSelected(false);//是否选中
                ivHospPaySelect.setSelected(true);
                ivWxSelect.setSelected(false);
                setPayButtonIcon(R.mipmap.icon_account_hosp);

            } else if (rlAlipay.getVisibility() == View.GONE && llHospPay.getVisibility() == View.GONE && llWxPay.getVisibility() == View.VISIBLE) {
                selectedPayMethod = wxMethod;
                updateInsuranceText(8);
                ivAlipaySelect.setSelected(false);//是否选中
                ivHospPaySelect.setSelected(false);
                ivWxSelect.setSelected(true);
                setPayButtonIcon(R.mipmap.icon_wx);

            }
        }

        // yeaccount may be null or unparsable; it then counts as 0, so any positive total disables
        // the card row.
        double yeaccountFloat = 0;
        try {
            yeaccountFloat = Double.parseDouble(yeaccount);
        } catch (Exception e) {

            e.printStackTrace();
        }
        double sfkdouble = 0;

        try {
            sfkdouble = Double.parseDouble(totalAmount);
        } catch (Exception e) {

            e.printStackTrace();
        }

        // Runs after the check in loadAccountInfo and has the last word on the select icon.
        // Example: total 120.50 with balance 100 disables the row and clears a preselected card
        // choice, so the pay button then asks for a method. Total 0 with balance 0 passes here and
        // shows the icon that loadAccountInfo hid.
        if (sfkdouble > yeaccountFloat) {
            // A disabled row no longer delivers clicks to onClick, so the user cannot reselect the
            // card account.
            llHospPay.setClickable(false);
            llHospPay.setEnabled(false);
            ivHospPaySelect.setVisibility(View.GONE);
            if (hospAccountMethod.equals(selectedPayMethod)) {
                selectedPayMethod = "";
                ivHospPaySelect.setSelected(false);
            }
        } else {
            llHospPay.setClickable(true);
            llHospPay.setEnabled(true);
            ivHospPaySelect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Insurance-detail views bound in onCreateView like the fields above; initViews shows or hides
     * their four rows together.
     */
    @BindView(R.id.ll_zf)
       LinearLayout llZf;
    @BindView(R.id.tv_zf)
      TextView tvZf;
    @BindView(R.id.ll_ybfdje)
      LinearLayout llYbfdje;
    @BindView(R.id.tv_ybfdje)
      TextView tvYbfdje;
    @BindView(R.id.tv_tc)
      TextView tvTc;
    @BindView(R.id.ll_tc)
      LinearLayout llTc;



    /**
     * Maps the server state code to a page: "1" gives index 0 and does nothing, "2" opens the
     * success web fragment and "3" the failed one, while any other code leaves this screen. Both
     * pages get the same amounts and hospital name under the argument keys read in onCreateView. A
     * null code would throw in the string switch, but the callers pass either "3" or a value built
     * by string concatenation.
     */
    private void showResultFragment(String stateCode) {
        //跳转界面
        Bundle bundle = new Bundle();
        bundle.putString("grzhzf", personalPayAmount);//个人账户支付
        bundle.putString("grzhye", personalBalance);//个人账户余额
        bundle.putString("bcnrtcfw", insuranceScope);//本次可报范围费用
        bundle.putString("zf", payTotal);//总计
        bundle.putString("ybfdje", medicareAmount);//医保范围
        bundle.putString("hospName", hospName);//医院名称
        bundle.putString("zje", totalAmount);//总金额
        bundle.putString("account","1");
        int index = -1;
        switch (stateCode) {
            case "1":
                index = 0;
                break;
            case "2":
                index = 1;
                //跳转到成功支付界面
                break;
            case "3":
                index = 2;
                //交费失败

                break;
        }
        switch (index) {
            case 0:
                break;
            case 1:

                //进入支付成功web
                PaymentSuccessWebFragment successWebFragment = new PaymentSuccessWebFragment();
                successWebFragment.setArguments(bundle);
                activity.replaceFragment(successWebFragment);
                break;
            case 2:

                //进入支付失败web
                PaymentFailedWebFragment failedWebFragment = new PaymentFailedWebFragment();
                failedWebFragment.setArguments(bundle);
                activity.replaceFragment(failedWebFragment);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_payment:
                // An empty choice only shows a prompt; nothing is sent.
                if (StringUtils2.isEmptyOrNull(selectedPayMethod)) {
                    DialogUtils.showSimpleDialog(activity, "提示", "请先选择认证支付方式", new DialogUtil.OnPositiveClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else if (selectedPayMethod.equals(hospAccountMethod)) {
                    // Disabled before the request so a second tap cannot start a second
                    // card-account payment; queryPayResult turns it back on.
                    btnPayment.setClickable(false);
                    payWithHospAccount();
                } else {

                    // For the other methods the payment itself happens in the web fragment. It
                    // receives selfPayFlag under both "flag" and "selfpayflag", plus the order id
                    // and chosen method.
                    PaymentWebFragment paymentWebFragment = new PaymentWebFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("flag", selfPayFlag);//自费医保标志
                    bundle.putString("payby", selectedPayMethod);
                    bundle.putString("sorderid", orderId);
                    bundle.putString("grzhzf", personalPayAmount);//个人账户支付
                    bundle.putString("bcnrtcfw", insuranceScope);//本次可报范围费用
                    bundle.putString("zf", payTotal);//总计
                    bundle.putString("ybfdje", medicareAmount);//医保范围
                    bundle.putString("grzhye", personalBalance);//个人账户余额
                    bundle.putString("hospName", hospName);//医院名称
                    bundle.putString("zje", totalAmount);//总金额
                    bundle.putString("selfpayflag", selfPayFlag);
                    paymentWebFragment.setArguments(bundle);
                    activity.replaceFragment(paymentWebFragment);
                }
                break;
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.rl_alipay:
                //支付宝
                selectedPayMethod = alipayMethod;
                updateInsuranceText(0);
                ivAlipaySelect.setSelected(true);//是否选中
                ivHospPaySelect.setSelected(false);
                ivWxSelect.setSelected(false);
                setPayButtonIcon(R.mipmap.icon_zfb_pay);

                break;
            case R.id.ll_hosp_pay:
                //就诊卡
                selectedPayMethod = hospAccountMethod;
                updateInsuranceText(8);
                ivAlipaySelect.setSelected(false);//是否选中
                ivHospPaySelect.setSelected(true);
                ivWxSelect.setSelected(false);
                setPayButtonIcon(R.mipmap.icon_account_hosp);

                break;
            case R.id.ll_wx_pay:
                //微信
                selectedPayMethod = wxMethod;
                updateInsuranceText(8);
                ivAlipaySelect.setSelected(false);//是否选中
                ivHospPaySelect.setSelected(false);
                ivWxSelect.setSelected(true);
                setPayButtonIcon(R.mipmap.icon_wx);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_payment_choice, container, false);
        AutoUtils.auto(rootView);
        // Binding must precede any view access below, and payService must exist before initViews,
        // whose last step sends the account request.
        ButterKnife.bind(this, rootView);
        payService = new PaymentApi(activity);
        Bundle bundle = getArguments();
        rlContainer.setVisibility(View.GONE);
        tvTxt.setText("加载中...");
        txtNodata.setVisibility(View.VISIBLE);


        // getArguments() must not be null. Missing keys leave fields null, which the parse
        // fallbacks elsewhere treat as 0.
        totalAmount = bundle.getString("zje");
        selfPayFlag = bundle.getString("selfpayflag");//自费医保标志
        orderId = bundle.getString("sorderid");//订单编号
        cardNo = bundle.getString("jzkh");//卡号
        patientId = bundle.getString("brbh");//病人编号
        hospId = bundle.getString("bee_hosp_id");//医院编号
        personalPayAmount = bundle.getString("grzhzf");//个人账户支付
        personalBalance = bundle.getString("grzhye");//个人账户余额
        insuranceScope = bundle.getString("bcnrtcfw");//本次可报范围费用
        payTotal = bundle.getString("zf");//总计
        medicareAmount = bundle.getString("ybfdje");//医保范围
        hospName = bundle.getString("hospName");//医院名称
        payMethods = new ArrayList<>();
        // Overwrites the empty list from the previous line; if "methods" is absent, payMethods
        // becomes null and refreshPayMethods reveals no row.
        payMethods = bundle.getStringArrayList("methods");
        selectedPayMethod = "";
        initViews();
        // Row listeners are attached after initViews; the rows are hidden at that point and cannot
        // be tapped until refreshPayMethods reveals them.
        llHospPay.setOnClickListener(this);
        llWxPay.setOnClickListener(this);
        rlAlipay.setOnClickListener(this);


        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

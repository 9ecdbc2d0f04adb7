/*
 * Lets the user pick how to pay for a registration order, then passes the order on to
 * PaymentWebFragment. onCreateView binds the views, copies the order details out of the fragment
 * arguments and calls initViews. initViews hides all three payment rows and calls
 * updateHospPayState, which calls updatePayMethods to show only the methods named in the
 * arguments. The chosen method is kept in payBy, set either by the single-choice rule in
 * updatePayMethods or by a row tap in onClick. The pay button proceeds only when payBy is
 * non-empty, bundling the stored order fields into PaymentWebFragment's arguments.
 */
package cn.com.solvovex.mhsc.nymph.registration.views.fragment;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class RegisterChoiceFragment extends BankBaseFragment implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.iv_hosp_pay)
    ImageView ivHospPay;
    @BindView(R.id.iv_hosp_pay_select)
    ImageView ivHospPaySelect;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.ll_hosp_pay)
    LinearLayout llHospPay;
    @BindView(R.id.iv_wx_pay)
    ImageView ivWxPay;
    @BindView(R.id.iv_wx_select)
    ImageView ivWxSelect;
    @BindView(R.id.ll_wx_pay)
    RelativeLayout llWxPay;
    @BindView(R.id.iv_al_pay)
    ImageView ivAlPay;
    @BindView(R.id.iv_alipay_select)
    ImageView ivAlipaySelect;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.btn_payment)
    Button btnPayment;
    @BindView(R.id.tv_cost_label)
    TextView tvCostLabel;
    @BindView(R.id.tv_payment_cost_all)
    TextView tvPaymentCostAll;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    private String TAG = "Debug_" + RegisterChoiceFragment.class.getSimpleName();

    private Unbinder unbinder;


    /**
     * Order total as text, "0" until onCreateView replaces it with the zje argument, which may be
     * null; every parse of it falls back to 0 when it is not a number.
     */
    private String cost = "0";//订单总金额

    /**
     * Selected method, holding one of the three method strings below; empty means nothing is
     * chosen, and the pay button then only shows a prompt.
     */
    private String payBy = "";

    /**
     * Method names allowed for this order; onCreateView replaces this empty list with the methods
     * argument, which is null if that key is absent, hence the null check in updatePayMethods.
     */
    private ArrayList<String> payMethods = new ArrayList<>();

    /**
     * Matched exactly and case-sensitively against payMethods entries and stored into payBy; the
     * hospital-account and wx strings below are used the same way.
     */
    private String alipayMethod = "Alipay";

    private String hospAccountMethod = "hospaccount";

    private String wxMethod = "wx";

    private String hospName;

    private String beeHospId;

    private String selfPayFlag;

    private String evId;

    private String sorderId;

    private String doctorName;

    private String deptName;

    private String schDate;

    private String dayType;

    /**
     * Account balance as text from the balance argument; shown as given in the shortfall message
     * and parsed to a double for the comparisons.
     */
    private String balance;

    private String hysj;


    /**
     * 更新医院账户支付按钮的状态
     */
    private void updateHospPayState() {
        // A null or non-numeric balance makes parseDouble throw; the exception is caught and the
        // value stays 0. The cost parse below behaves the same.
        double balance = 0;
        try {
            balance = Double.parseDouble(this.balance);
        } catch (Exception e) {
            e.printStackTrace();
        }

        double totalCost = 0;
        try {
            totalCost = Double.parseDouble(this.cost);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A zero balance never counts as enough here, even for a zero cost. Example: balance 80,
        // cost 50 shows the select mark; balance 30, cost 50 hides it and shows the shortfall text
        // with 30.
        if (balance >= totalCost && balance != 0) {
            ivHospPaySelect.setVisibility(View.VISIBLE);
            tvDescription.setVisibility(View.GONE);
        } else {//余额不足
            ivHospPaySelect.setVisibility(View.GONE);

            StringBuffer description = new StringBuffer("就医卡余额为:");
            description.append(this.balance).append("元,余额不足");
            tvDescription.setText(description.toString());
            tvDescription.setVisibility(View.VISIBLE);
        }

        // Turns the pay button back on after initViews disabled it; whether payment goes ahead is
        // decided later in onClick from payBy.
        btnPayment.setClickable(true);

        // updatePayMethods runs after this check and sets ivHospPaySelect visibility again by its
        // own amount > balance test, so its result is what stays on screen; the description text
        // set here is left unchanged.
        updatePayMethods(this.balance);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Expects onCreateView to have loaded cost, balance and payMethods already, since the
        // texts below and updateHospPayState read them.
        ivBack.setOnClickListener(this);
        ivMenu.setVisibility(View.GONE);
        btnPayment.setOnClickListener(this);
        // Stays disabled until updateHospPayState turns it back on at the end of this method.
        btnPayment.setClickable(false);
        tvHospName.setText("挂号");
        ivAlipaySelect.setSelected(false);
        ivHospPaySelect.setSelected(false);
        ivWxSelect.setSelected(false);

        tvBalance.setText(MoneyFormatter.formatMoneyOrZero(cost) + " 元");
        tvPaymentCostAll.setText(MoneyFormatter.formatMoneyOrZero(cost) + " 元");

        // All three rows start hidden, so the visibility checks in updatePayMethods reflect only
        // the methods listed in payMethods.
        rlAlipay.setVisibility(View.GONE);
        llWxPay.setVisibility(View.GONE);
        llHospPay.setVisibility(View.GONE);

        updateHospPayState();
    }

    /**
     * 跳转到支付页面
     */
    private void goToPaymentWeb() {
        // Copies the stored order details and the chosen payBy into the arguments of
        // PaymentWebFragment; cost, read in from the zje argument, goes out under the key cost.
        Bundle bundle = new Bundle();
        bundle.putString("selfpayflag", selfPayFlag);
        bundle.putString("schDate", schDate);
        bundle.putString("evId", evId);
        bundle.putString("dept_name", deptName);
        bundle.putString("doctor_name", doctorName);
        bundle.putString("payBy", payBy);


        bundle.putString("sorderid", sorderId);

        bundle.putString("dayType", dayType);
        bundle.putString("hospName", hospName);
        bundle.putString("cost", cost);
        bundle.putString("hysj", hysj);

        PaymentWebFragment paymentWebFragment = new PaymentWebFragment();
        paymentWebFragment.setArguments(bundle);
        // Swaps in the payment page through the host activity's replaceFragment.
        activity.replaceFragment(paymentWebFragment);
    }


    /**
     * 设置支付按钮的左侧图标
     */
    private void setPaymentIcon(int resId){
        // Loads the drawable through the host activity; setCompoundDrawablesWithIntrinsicBounds
        // then puts it at the button's left at its own size and clears the other three sides.
        Drawable drawable = ContextCompat.getDrawable(activity,resId);
        //设置图片到Button上去
        btnPayment.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     *
     * @param balance 预存款额
     *                根据可用支付方式和费用更新各个支付方式状态和选中情况
     */
    private void updatePayMethods(String balance) {
        // Each listed name shows its row. Unknown names are ignored, duplicates just show the same
        // row again, and a null or empty list shows nothing.
        if(payMethods != null && payMethods.size()>0){
            for(int i = 0;i<payMethods.size();i++){
                if(alipayMethod.equals(payMethods.get(i))){
                    rlAlipay.setVisibility(View.VISIBLE);
                }else if(hospAccountMethod.equals(payMethods.get(i))){
                    llHospPay.setVisibility(View.VISIBLE);
                }else if(wxMethod.equals(payMethods.get(i))){
                    llWxPay.setVisibility(View.VISIBLE);
                }
            }

            //如果可选的支付方式只有一样，将这种支付方式设置为选中状态
            if(rlAlipay.getVisibility() == View.VISIBLE && llHospPay.getVisibility() == View.GONE && llWxPay.getVisibility() == View.GONE){
                payBy = alipayMethod;
                ivAlipaySelect.setSelected(true);
                ivHospPaySelect.setSelected(false);
                ivWxSelect.setSelected(false);
                setPaymentIcon(R.mipmap.icon_zfb_pay);
            }else if(rlAlipay.getVisibility() == View.GONE && llHospPay.getVisibility() == View.VISIBLE && llWxPay.getVisibility() == View.GONE){
                payBy = hospAccountMethod;
                ivAlipaySelect.setSelected(false);
                ivHospPaySelect.setSelected(true);
                ivWxSelect.setSelected(false);
                setPaymentIcon(R.mipmap.icon_account_hosp);
            }else if(rlAlipay.getVisibility() == View.GONE && llHospPay.getVisibility() == View.GONE && llWxPay.getVisibility() == View.VISIBLE){
                payBy = wxMethod;
                ivAlipaySelect.setSelected(false);
                ivHospPaySelect.setSelected(false);
                ivWxSelect.setSelected(true);
                setPaymentIcon(R.mipmap.icon_wx);
            }
        }


        double bal = 0;//预存款余额
        try {
            bal = Double.parseDouble(balance);
        } catch (Exception e) {
            e.printStackTrace();
        }

        double amount = 0;//总费用
        try {
            amount = Double.parseDouble(cost);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: balance 30, cost 50 disables the hospital row. If that row had just been
        // preselected as the only method, payBy is cleared again, so the pay button shows the
        // prompt dialog.
        if(amount > bal){//费用大于预存款余额
            llHospPay.setClickable(false);
            llHospPay.setEnabled(false);
            ivHospPaySelect.setVisibility(View.GONE);
            if(hospAccountMethod.equals(payBy)){
                payBy = "";
                ivHospPaySelect.setSelected(false);
            }
        }else {//预存款余额足够
            // Equal amounts count as enough here: balance 50, cost 50 keeps the row enabled.
            llHospPay.setClickable(true);
            llHospPay.setEnabled(true);
            ivHospPaySelect.setVisibility(View.VISIBLE);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // AutoUtils.auto is applied to the inflated root before ButterKnife.bind fills the
        // @BindView fields; the returned unbinder is released in onDestroyView.
        View view = inflater.inflate(R.layout.fragment_register_choice, container, false);
        AutoUtils.auto(view);
        unbinder = ButterKnife.bind(this, view);

        // getArguments is used without a null check, so the fragment must be created with
        // arguments; each getString yields null for a missing key.
        Bundle bundle = getArguments();
        cost = bundle.getString("zje");

        selfPayFlag = bundle.getString("selfpayflag");
        sorderId = bundle.getString("sorderid");
        schDate = bundle.getString("schDate");
        dayType = bundle.getString("dayType");
        evId = bundle.getString("evId");
        balance = bundle.getString("balance");
        deptName = bundle.getString("dept_name");
        doctorName = bundle.getString("doctor_name");
        beeHospId = bundle.getString("bee_hosp_id");
        hospName = bundle.getString("hospName");
        hysj = bundle.getString("hysj");

        payMethods = bundle.getStringArrayList("methods");

        // Starts with no selection; updatePayMethods, run from initViews, may then set it when
        // only one method is offered.
        payBy = "";

        // Must come after the argument reads above, since initViews reads cost, balance and
        // payMethods.
        initViews();

        // The three rows get their listeners here; the back arrow and pay button get theirs in
        // initViews.
        llHospPay.setOnClickListener(this);
        llWxPay.setOnClickListener(this);
        rlAlipay.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back closes the whole host activity rather than popping this fragment.
                activity.finish();
                break;
            // A row tap sets payBy, marks only that row's indicator as selected and puts the
            // matching icon on the pay button. The hospital row is disabled by updatePayMethods
            // when cost exceeds balance, so its taps do nothing then.
            case R.id.ll_hosp_pay:
                payBy = hospAccountMethod;
                ivAlipaySelect.setSelected(false);
                ivHospPaySelect.setSelected(true);
                ivWxSelect.setSelected(false);
                setPaymentIcon(R.mipmap.icon_account_hosp);
                break;
            case R.id.ll_wx_pay:
                payBy = wxMethod;
                ivAlipaySelect.setSelected(false);
                ivHospPaySelect.setSelected(false);
                ivWxSelect.setSelected(true);
                setPaymentIcon(R.mipmap.icon_wx);
                break;
            case R.id.rl_alipay:
                payBy = alipayMethod;
                ivAlipaySelect.setSelected(true);
                ivHospPaySelect.setSelected(false);
                ivWxSelect.setSelected(false);
                setPaymentIcon(R.mipmap.icon_zfb_pay);
                break;
            case R.id.btn_payment:
                // An empty or null payBy brings up a prompt asking the user to choose a method;
                // the dialog closes on its positive button and nothing else happens.
                if (StringUtils2.isEmptyOrNull(payBy)) {
                    DialogUtils.showSimpleDialog(activity, "提示", "请先选择认证支付方式", new DialogUtil.OnPositiveClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                } else {
                    // Click handling on the button is turned off before navigating, so repeated
                    // taps during the fragment swap are not handled.
                    btnPayment.setClickable(false);
                    goToPaymentWeb();
                }
        }
    }

    @Override
    public void onDestroyView() {
        // unbinder is nulled after unbind because the binding throws IllegalStateException when
        // unbind is called a second time.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}

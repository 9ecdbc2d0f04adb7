/*
 * Shows a pending payment whose outcome is unknown, asks the server for the order state and hands
 * off to a result screen. initViews fills the same amount rows as the success screen from the
 * arguments, stores orderId and the arguments Bundle, then starts a query at once. Results from
 * both the query and the abort call pass through navigateByState. It maps the order state to a
 * success, failed or abort fragment that shares this fragment's arguments. It then passes that
 * fragment, with the state, a count and a description, to PayPoller.handlePayResult.
 */
package cn.com.solvovex.mhsc.nymph.check_pay.view.fragment;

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
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.payment.PayPoller;
import cn.com.solvovex.mhsc.trustee.ui.TrusteePopup;
import cn.com.solvovex.mhsc.presenter.unfinishedpay.api.UnfinishedPayApi;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;

public class CheckStateWaittingFragment extends BankBaseFragment implements View.OnClickListener {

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
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_zje)
    TextView tvZje;
    @BindView(R.id.ll_zje)
    LinearLayout llZje;
    @BindView(R.id.tv_tc)
    TextView tvTc;
    @BindView(R.id.ll_tc)
    LinearLayout llTc;
    @BindView(R.id.tv_gz)
    TextView tvGz;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;
    @BindView(R.id.tv_ybfdje)
    TextView tvYbfdje;
    @BindView(R.id.ll_ybfdje)
    LinearLayout llYbfdje;
    @BindView(R.id.tv_zf)
    TextView tvZf;
    @BindView(R.id.ll_zf)
    LinearLayout llZf;
    @BindView(R.id.btn_abort)
    Button btnAbort;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    private String selfPayFlag;
    /**
     * Built for the host activity in onCreateView; every navigation decision made in this fragment
     * ends up here.
     */
    private PayPoller payPoller;
    private UnfinishedPayApi api;
    /**
     * Taken from the "order_id" argument in initViews; every query and abort call sends it, so
     * neither can work before initViews has run.
     */
    private String orderId;
    /**
     * Starts as an empty Bundle in onCreateView and is replaced in initViews by the fragment's own
     * arguments; the next screen receives this same object, including the desc key written for
     * state 3.
     */
    private Bundle args;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_check_state_waitting, container, false);
        ButterKnife.bind(this, rootView);
        api = new UnfinishedPayApi(activity);
        args = new Bundle();
        payPoller = new PayPoller(activity);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    private void initViews() {
        ivBack.setVisibility(View.GONE);
        ivMenu.setVisibility(View.GONE);
        tvHospName.setText("待处理交费");

        tvMenu.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        TrusteePopup.refreshTrusteeView(tvMenu);

        tvLeft.setVisibility(View.GONE);
        btnAbort.setOnClickListener(this);
        btnFinish.setOnClickListener(this);
        //设置金额相关
        Bundle args = getArguments();
        // The local args hides the field here; this assignment is what lets navigateByState pass
        // the amounts on, instead of the empty Bundle from onCreateView.
        this.args = args;
        orderId = args.getString("order_id");
        String cost = args.getString("cost");//总金额
        String tc = args.getString("tc");//统筹支付
        String gz = args.getString("gz");//挂账
        String zf = args.getString("zf");//自费
        selfPayFlag = args.getString("selfpayflag");
        String ybfdje = args.getString("ybfdje");//分段金额
        String hospName = args.getString("hospname");

        if (StringUtils2.isEmptyOrNull(hospName))
            llName.setVisibility(View.GONE);
        else {
            tvName.setText(hospName);
            llName.setVisibility(View.VISIBLE);
        }
        // The total row is always visible, whatever cost and selfPayFlag hold.
        tvZje.setText(MoneyFormatter.formatMoneyOrZero(cost) + " 元");
        llZje.setVisibility(View.VISIBLE);

        // All four calls pass yuan as true, so every amount shown gets the yuan suffix.
        showAmountRow(tc, llTc, tvTc, true);
        showAmountRow(zf, llZf, tvZf, true);
        showAmountRow(gz, llGz, tvGz, true);
        showAmountRow(ybfdje, llYbfdje, tvYbfdje, true);

        // The first query starts as soon as the rows are filled, with looping on and a count of 3;
        // the query button later passes 1 and abort passes 2, and each count is only handed on to
        // PayPoller.
        queryState(true, 3);
    }

    /**
     * 显示金额行
     *
     * @param value     数值
     * @param tv        要添加该数值的控件
     * @param container 包含tv的容器
     * @param yuan      该数值是否要带上元字样
     */
    private void showAmountRow(String value, View container, TextView tv, boolean yuan) {
        // When selfPayFlag is "1", all four breakdown rows are hidden on every call, whatever
        // value is passed.
        if ("1".equals(selfPayFlag)) {
            llGz.setVisibility(View.GONE);
            llTc.setVisibility(View.GONE);
            llYbfdje.setVisibility(View.GONE);
            llZf.setVisibility(View.GONE);
        } else if (StringUtils2.isEmptyOrNull(value)) {
            container.setVisibility(View.GONE);
        } else {
            tv.setText(yuan ? MoneyFormatter.formatMoneyOrZero(value) + " 元" : value);
            container.setVisibility(View.VISIBLE);
        }
    }

    //查询支付状态
    private void queryState(boolean isLooper, final int stateCount) {
        // isLooper goes straight to queryPaymentState; only a successful response that parses
        // leads to navigation, while errors and cancellation just update txtDesc.
        api.queryPaymentState(orderId, isLooper, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String bodyString) {
                try {
                    DataObject dataObject = DataObject.parseJSON(bodyString);
                    // Appending "" turns a missing orderstate into the string "null" and a value
                    // whose toString is 2 into "2", so the switch in navigateByState always gets a
                    // non-null key.
                    String orderstate = dataObject.get("orderstate") + "";
                    String orderdesc = dataObject.getString("orderdesc", "");
                    navigateByState(orderstate, stateCount, orderdesc);
                } catch (Exception e) {
                    // A body that fails to parse keeps the user on this screen, with a prompt to
                    // use the abort button to settle the state.
                    e.printStackTrace();
                    txtDesc.setText("查询支付状态出错，请点击[放弃支付]确认支付状态");
                }
            }

            @Override
            public void onError(Response response) {
                txtDesc.setText(response.getErrorText());
            }

            @Override
            public void onCancel() {
                txtDesc.setText("交费查询已取消，请点击[查询支付进度]");
            }
        });
    }

    private void abortPay() {
        // Unlike a query, every abort outcome except cancellation calls navigateByState, and
        // always with count 2.
        api.abortPayBySorderid(orderId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String bodyString) {

                try {
                    DataObject dataObject = DataObject.parseJSON(bodyString);
                    String orderdesc = dataObject.getString("orderdesc", "");
                    String orderstate = dataObject.get("orderstate") + "";
                    navigateByState(orderstate, 2, orderdesc);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Both a parse failure and onError report state "1", which matches no case in
                    // navigateByState, so PayPoller receives a null target; onError also passes
                    // the error text.
                    navigateByState("1", 2, "");
                }

            }

            @Override
            public void onError(Response response) {
                navigateByState("1", 2, response.getErrorText());
            }

            @Override
            public void onCancel() {
                // Cancellation leaves the user on this screen with a retry prompt.
                txtDesc.setText("放弃交费已取消，请重试");
            }
        });
    }

    //根据状态跳转不同的页面
    private void navigateByState(String orderstate, int stateCount, String desc) {


        // Stays null for any state other than "2", "3" or "4", for example "1" or "null", yet is
        // still passed to PayPoller along with the state.
        BankBaseFragment target = null;
        switch (orderstate) {
            case "2":
                target = new CheckStateSuccessFragment();
                target.setArguments(args);
                break;
            case "3":
                // Only the failed screen uses the description, which is written into the shared
                // args before that fragment gets them.
                args.putString("desc", desc);
                target = new CheckStateFailedFragment();
                target.setArguments(args);
                break;
            case "4":
                target = new CheckAbortFragment();
                target.setArguments(args);
                break;


        }

        // What happens next, including for a null target, is decided by handlePayResult.
        payPoller.handlePayResult(orderstate, stateCount, desc, target);
    }


    @Override
    public void onClick(View v) {
        // Both buttons reach here through setOnClickListener(this) in initViews; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.btn_abort://放弃交费
                abortPay();
                break;
            case R.id.btn_finish://查询支付进度
                queryState(true, 1);
                break;
        }
    }
}

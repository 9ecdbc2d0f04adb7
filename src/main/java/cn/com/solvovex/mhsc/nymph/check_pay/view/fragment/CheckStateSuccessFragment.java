/*
 * Shows the payment-succeeded screen for a pending payment: it reads the amounts from the fragment
 * arguments, fills the summary rows, and lets the user check for further unfinished orders.
 * onCreateView binds the views, creates an UnfinishedPayPresenter for the host activity and
 * registers this fragment as both its no-unfinished listener and its go-to-pay listener. All of
 * this happens before initViews runs, so the confirm button's query has somewhere to report.
 * Whichever of the two callbacks the presenter invokes, the host activity is finished. The
 * selfPayFlag field is written by initViews and read by showAmountRow, so initViews must set it
 * before the first showAmountRow call.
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
import cn.com.solvovex.mhsc.trustee.ui.TrusteePopup;
import cn.com.solvovex.mhsc.presenter.unfinishedpay.UnfinishedPayPresenter;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.customview.StatusView;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

public class CheckStateSuccessFragment extends BankBaseFragment implements UnfinishedPayPresenter.OnNoUnfinishedListener
        , UnfinishedPayPresenter.OnGoToPayListener {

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
    StatusView imageView;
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
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.ll_frame)
    LinearLayout llFrame;
    /**
     * Created in onCreateView before initViews, and read by the confirm button only when the
     * button is clicked.
     */
    private UnfinishedPayPresenter presenter;
    /**
     * Holds the "selfpayflag" argument; when it equals "1", showAmountRow hides every breakdown
     * row.
     */
    private String selfPayFlag;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_check_state_failed_or_sucess, container, false);
        // Binding must come before initViews, because initViews reads the bound fields.
        ButterKnife.bind(this, rootView);
        presenter = new UnfinishedPayPresenter(activity);
        presenter.setNoUnfinishedListener(this);
        presenter.setOnGoToPayListener(this);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    /**
     * Called when the presenter reports no unfinished orders after the confirm query; it closes
     * the whole host activity, not just this fragment.
     */
    @Override
    public void onNoUnfinished() {
        activity.finish();
    }

    /**
     * 初始化
     */
    private void initViews() {
        ivBack.setVisibility(View.GONE);
        ivMenu.setVisibility(View.GONE);
        tvHospName.setText("待处理交费");

        imageView.setStatus(1);
        tvMenu.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        TrusteePopup.refreshTrusteeView(tvMenu);

        tvLeft.setVisibility(View.GONE);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query is sent with two empty strings, and its outcome comes back through the
                // listener callbacks registered in onCreateView.
                presenter.queryUnfinishedOrders("", "");
            }
        });

        //设置金额相关
        Bundle args = getArguments();
        // The arguments must be set before the view is created, with every amount stored as a
        // string; getString returns null for a missing key, and showAmountRow checks for that.
        String cost = args.getString("cost");//总金额
        String tc = args.getString("tc");//统筹支付
        String gz = args.getString("gz");//挂账
        String zf = args.getString("zf");//自费
        selfPayFlag = args.getString("selfpayflag");
        String ybfdje = args.getString("ybfdje");//分段金额
        String hospName = args.getString("hospname");
        txtDesc.setText("交费成功");

        // The hospital row is hidden when isEmptyOrNull accepts the name; otherwise it shows the
        // name.
        if (StringUtils2.isEmptyOrNull(hospName))
            llName.setVisibility(View.GONE);
        else {
            tvName.setText(hospName);
            llName.setVisibility(View.VISIBLE);
        }

        // Unlike the breakdown rows, the total row is always made visible, whether or not cost was
        // supplied and whatever selfPayFlag holds.
        tvZje.setText(MoneyFormatter.formatMoneyOrZero(cost) + " 元");
        llZje.setVisibility(View.VISIBLE);

        // All four calls pass yuan as true, so every amount shown gets the yuan suffix; each call
        // only touches its own row, except when selfPayFlag is "1".
        showAmountRow(tc, llTc, tvTc, true);
        showAmountRow(zf, llZf, tvZf, true);
        showAmountRow(gz, llGz, tvGz, true);
        showAmountRow(ybfdje, llYbfdje, tvYbfdje, true);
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
        // With selfPayFlag "1", even a non-empty tc such as "30.00" is hidden; the value, tv and
        // container arguments are ignored in this branch.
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

    /**
     * Like onNoUnfinished, the go-to-pay callback also finishes the host activity.
     */
    @Override
    public void onGoToPay() {
        activity.finish();
    }
}

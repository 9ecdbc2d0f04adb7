/*
 * Shows a result screen for a failed payment on the same layout as the abort screen. It reads
 * amounts, hospital name and an optional failure text from the fragment arguments and fills the
 * status page with them. onCreateView inflates and binds the layout, creates an
 * UnfinishedPayPresenter and registers this fragment as both its go-to-pay and no-unfinished
 * listener, and only then calls initViews. The single button asks the presenter to query
 * unfinished orders, and both listener callbacks finish the host activity. selfPayFlag, read in
 * initViews, decides in showAmountRow whether the four breakdown rows appear.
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
import cn.com.solvovex.mhsc.presenter.unfinishedpay.UnfinishedPayPresenter;
import cn.com.solvovex.mhsc.trustee.ui.TrusteePopup;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.customview.StatusView;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

public class CheckStateFailedFragment extends BankBaseFragment implements UnfinishedPayPresenter.OnGoToPayListener, UnfinishedPayPresenter.OnNoUnfinishedListener {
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
     * Built in onCreateView before initViews; only the button's click handler uses it.
     */
    private UnfinishedPayPresenter presenter;
    /**
     * Copy of the "selfpayflag" argument, assigned in initViews before the showAmountRow calls
     * that read it.
     */
    private String selfPayFlag;


    private void initViews() {

        // The toolbar keeps only the title and the menu text; the back icon, menu icon and left
        // label are hidden.
        ivBack.setVisibility(View.GONE);
        ivMenu.setVisibility(View.GONE);

        tvHospName.setText("待处理交费");
        // Only status code 2 is passed; no colours are set on StatusView here, unlike the abort
        // screen.
        imageView.setStatus(2);

        // Drawables are cleared from the menu text before TrusteePopup refreshes it.
        tvMenu.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        TrusteePopup.refreshTrusteeView(tvMenu);
        tvLeft.setVisibility(View.GONE);

        // The listener is attached before the arguments are read; it only needs presenter, which
        // already exists at this point.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.queryUnfinishedOrders("", "");
            }
        });

        // Requires an arguments Bundle. getString yields null for any key not supplied.
        Bundle bundle = getArguments();

        String zje = bundle.getString("cost");
        String tc = bundle.getString("tc");
        String gz = bundle.getString("gz");
        String zf = bundle.getString("zf");
        selfPayFlag = bundle.getString("selfpayflag");
        String ybfdje = bundle.getString("ybfdje");
        String name = bundle.getString("hospname");
        String desc = bundle.getString("desc");


        // A supplied "desc" replaces the default failure text: with no desc argument the default
        // is shown, while a value such as "card declined" is shown as is.
        if (StringUtils2.isEmptyOrNull(desc)) {
            txtDesc.setText("交费失败");
        } else {
            txtDesc.setText(desc);
        }

        // The name row appears only when a hospital name was passed.
        if (StringUtils2.isEmptyOrNull(name)) {
            llName.setVisibility(View.GONE);
        } else {
            tvName.setText(name);
            llName.setVisibility(View.VISIBLE);
        }


        // The total row is shown even without a "cost" argument, formatted through
        // formatMoneyOrZero with " 元" appended.
        tvZje.setText(MoneyFormatter.formatMoneyOrZero(zje) + " 元");
        llZje.setVisibility(View.VISIBLE);

        // With selfPayFlag "1", each call hides all four rows. Otherwise each row is shown only if
        // its own value is present.
        showAmountRow(tc, llTc, tvTc, true);
        showAmountRow(zf, llZf, tvZf, true);
        showAmountRow(gz, llGz, tvGz, true);
        showAmountRow(ybfdje, llYbfdje, tvYbfdje, true);


    }

    /**
     * Fills or hides one amount row. Flag "1" hides the tc, zf, gz and ybfdje rows and ignores v,
     * r and tv. Otherwise an empty or null v hides r. Any other v is written to tv, formatted as
     * money plus " 元" when isCatered is true, and r is shown. For example, ybfdje "3" gives
     * formatMoneyOrZero("3") + " 元" in tvYbfdje.
     */
    private void showAmountRow(String v, View r, TextView tv, boolean isCatered) {
        if ("1".equals(selfPayFlag)) {
            llGz.setVisibility(View.GONE);
            llTc.setVisibility(View.GONE);
            llYbfdje.setVisibility(View.GONE);
            llZf.setVisibility(View.GONE);
        } else {
            if (StringUtils2.isEmptyOrNull(v)) {
                r.setVisibility(View.GONE);
            } else {
                tv.setText(isCatered ? MoneyFormatter.formatMoneyOrZero(v) + " 元" : v);
                r.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Registered in onCreateView as the no-unfinished listener; it finishes the base class's
     * activity.
     */
    @Override
    public void onNoUnfinished() {
        activity.finish();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must precede initViews because initViews reads every bound field.
        View v = inflater.inflate(R.layout.fragment_check_state_failed_or_sucess, container, false);
        ButterKnife.bind(this, v);

        // The listeners are registered before initViews wires the button that starts a query.
        presenter = new UnfinishedPayPresenter(activity);
        presenter.setOnGoToPayListener(this);
        presenter.setNoUnfinishedListener(this);

        initViews();


        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Also finishes the activity, so both listener callbacks end this screen the same way.
     */
    @Override
    public void onGoToPay() {
        activity.finish();
    }
}

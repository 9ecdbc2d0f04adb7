/*
 * Shows a result screen for a voided payment: it reads the payment's amounts and hospital name
 * from the fragment arguments and fills a status layout with them. It also offers one button that
 * re-queries unfinished orders through UnfinishedPayPresenter. onCreateView inflates and binds the
 * layout, creates the presenter, registers this fragment as both of its listeners, then calls
 * initViews, which needs the bound views. Both listener callbacks finish the host activity. The
 * selfPayFlag field, set in initViews, decides whether the four breakdown rows appear.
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

public class CheckAbortFragment extends BankBaseFragment implements UnfinishedPayPresenter.OnNoUnfinishedListener, UnfinishedPayPresenter.OnGoToPayListener {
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
     * Created in onCreateView before initViews runs; the button's click handler reads it only when
     * clicked.
     */
    private UnfinishedPayPresenter presenter;
    /**
     * Copy of the "selfpayflag" argument. showAmountRow reads it, so it must be set before the
     * first showAmountRow call, as initViews does.
     */
    private String selfPayFlag;


    private void initViews() {

        // The back and menu icons are hidden, and the left label further down too, leaving the
        // title and the menu text in the toolbar.
        ivBack.setVisibility(View.GONE);
        ivMenu.setVisibility(View.GONE);

        tvHospName.setText("待处理交费");
        // StatusView gets ARGB colour ints and status code 1 here, while the failed screen passes
        // only a status code.
        imageView.setBackColor(0xFFFF0000);
        imageView.setForeColor(0xFFFFFFFF);
        imageView.setStatus(1);

        // Clears any compound drawables from the menu text before handing it to TrusteePopup to
        // refresh.
        tvMenu.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        TrusteePopup.refreshTrusteeView(tvMenu);
        tvLeft.setVisibility(View.GONE);

        // Requires the fragment to have been given an arguments Bundle. Bundle.getString returns
        // null for any key not supplied, and that null is passed on to the checks below.
        Bundle bundle = getArguments();
        String zje = bundle.getString("cost");
        String tc = bundle.getString("tc");
        String gz = bundle.getString("gz");
        String zf = bundle.getString("zf");
        String ybfdje = bundle.getString("ybfdje");
        String name = bundle.getString("hospname");
        selfPayFlag = bundle.getString("selfpayflag");
        // The description is fixed here; unlike the failed screen, no "desc" argument is read.
        txtDesc.setText("本次交费已作废");


        // The hospital-name row is shown only when a name was passed.
        if (StringUtils2.isEmptyOrNull(name)) {
            llName.setVisibility(View.GONE);
        } else {
            tvName.setText(name);
            llName.setVisibility(View.VISIBLE);
        }
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the query. The listeners registered in onCreateView, onNoUnfinished and
                // onGoToPay, each finish the activity.
                presenter.queryUnfinishedOrders("", "");
            }
        });


        // The total row is always shown. formatMoneyOrZero is applied even when no "cost" was
        // passed, and " 元" is appended to its result.
        tvZje.setText(MoneyFormatter.formatMoneyOrZero(zje) + " 元");
        llZje.setVisibility(View.VISIBLE);

        // Each breakdown row is handled on its own. With selfPayFlag "1", every one of these four
        // calls hides all four rows, so their order does not matter.
        showAmountRow(tc, llTc, tvTc, true);
        showAmountRow(zf, llZf, tvZf, true);
        showAmountRow(gz, llGz, tvGz, true);
        showAmountRow(ybfdje, llYbfdje, tvYbfdje, true);


    }

    /**
     * Sets up one amount row. If selfPayFlag equals "1", it hides the tc, zf, gz and ybfdje rows
     * whatever arguments it gets. Otherwise it hides r when v is empty or null, or else writes v
     * into tv and shows r. isCatered picks the formatted form over the raw string: for example, v
     * "12.5" with isCatered true shows formatMoneyOrZero("12.5") followed by " 元". Calling
     * "1".equals avoids a null check on the flag.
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
     * Listener callback registered in onCreateView; it finishes the base class's activity.
     */
    @Override
    public void onNoUnfinished() {
        activity.finish();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is shared with the failed screen. Binding must happen before initViews, which
        // uses every bound field.
        View v = inflater.inflate(R.layout.fragment_check_state_failed_or_sucess, container, false);
        ButterKnife.bind(this, v);

        // Both listeners are set before initViews wires the button, so they are in place before
        // any query can start.
        presenter = new UnfinishedPayPresenter(activity);
        presenter.setNoUnfinishedListener(this);
        presenter.setOnGoToPayListener(this);

        initViews();
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Has the same effect as onNoUnfinished, so either callback closes the activity.
     */
    @Override
    public void onGoToPay() {
        activity.finish();
    }
}

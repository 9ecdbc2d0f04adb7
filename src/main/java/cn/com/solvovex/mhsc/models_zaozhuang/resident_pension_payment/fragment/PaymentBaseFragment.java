/*
 * Shared frame for the payment-step screens. It inflates the subclass layout, binds the views,
 * labels the toolbar and lets the subclass build its list. Once the view exists, it creates the
 * flow manager and asks the subclass to load its data. The left toolbar label finishes the
 * activity, the right one aborts the task through the flow manager, and the pay button hands off
 * to the subclass's submitPayment.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.fragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

public abstract class PaymentBaseFragment extends BankBaseFragment {
    @BindView(R.id.tv_toolbar_right)
    TextView tvCancel;
    @BindView(R.id.tv_toolbar_left)
    TextView tvHome;
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;

    /**
     * Created only in onViewCreated, so it is null before that. The cancel handler and the
     * subclasses' submitPayment use it.
     */
    protected FlowManager flowManager;

    private void initToolbar() {
        tvHome.setText("首页");
        tvTitle.setText(getToolbarTitle());
        tvCancel.setText("取消");
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract String getToolbarTitle();

    @OnClick(R.id.tv_toolbar_left)
    public void onTvHomeClick() {
        activity.finish();
    }

    @OnClick(R.id.tv_toolbar_right)
    public void onTvCancelClick() {
        flowManager.abortTask(tpid, piid);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= LayoutInflater.from(activity).inflate(getLayoutId(), container, false);
        // Binding must come before initToolbar and setupList, because both use the bound views.
        ButterKnife.bind(this, view);
        initToolbar();
        setupList();
        return view;
    }

    protected abstract void setupList();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        flowManager = FlowManager.create(activity);
        loadData();
    }

    protected abstract void loadData();

    @OnClick(R.id.btn_pay)
    public void onBtnPayClick() {
        submitPayment();
    }

    protected abstract void submitPayment();
}

/*
 * Shows the confirmation step of the prepayment flow and lets the user go on, abort, or leave.
 * onCreate takes the bank service from the host activity. onCreateView binds the views and fetches
 * the confirmation data for piid and tpid into four text views. The next button and the cancel
 * label send "gonext" and "goabort" through that service for the same piid and tpid. The home
 * label closes the activity.
 */
package cn.com.solvovex.mhsc.models_zibo.prepayment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.activity.TrusteeBankActivity;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

/**
 * Confirmation step of the prepayment flow. It must be hosted by TrusteeBankActivity, whose bank
 * service carries the "gonext" and "goabort" actions for the step (piid, tpid).
 */
public class ConfirmInfoFragment extends BankBaseFragment {

    @BindView(R.id.iv_cancle)
    TextView cancelTV;
    @BindView(R.id.iv_home)
    TextView homeTV;
    @BindView(R.id.label_toolbar_center)
    TextView titleTV;

    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_range)
    TextView rangeTv;
    @BindView(R.id.tv_project)
    TextView projectTv;
    @BindView(R.id.tv_tip)
    TextView tipTv;
    @BindView(R.id.bt_next)
    Button nextBt;
    private TrusteeBankActivity bankActivity;
    /**
     * Obtained once in onCreate, which runs before onCreateView, so it is set before any click
     * handler can run.
     */
    private BankPresenter prepaymentService;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Runs once per view creation, for the flow instance piid.
     */
    private void loadConfirmInfo() {
        String selectedId = piid;
        CommonApi.fetchConfirmInfo(selectedId, true, tpid, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                ToastUtils2.showShortToastInContext(getContext(), message);
            }

            @Override
            public void onSuccess(String response) {
                // The reply can arrive after onDestroyView has unbound the views and nulled them.
                // The check drops the reply in that case.
                if (nameTv == null) {
                    return;
                }
                ConfirmInfoBean confirmInfoBean = JsonBean.fromJson(response, ConfirmInfoBean.class);
                nameTv.setText(confirmInfoBean.getXm());
                rangeTv.setText(confirmInfoBean.getJfsjfw());
                projectTv.setText(confirmInfoBean.getJfxm());
                tipTv.setText(confirmInfoBean.getTsxx());
            }
        });
    }

    /**
     * Must run after ButterKnife.bind, since it writes to the bound views.
     */
    private void initViews() {
        homeTV.setVisibility(View.VISIBLE);
        cancelTV.setVisibility(View.VISIBLE);
        titleTV.setText("选择缴费基数");
        loadConfirmInfo();
    }

    @OnClick(R.id.iv_cancle)
    public void cancel() {
        // The label stays disabled until the abort request answers, so "goabort" can't be sent
        // twice. Both callbacks enable it again, checking for null first because the view may have
        // been unbound by then.
        cancelTV.setClickable(false);
        // Hiding first closes any loading indicator already open before the new one is shown.
        hideLoading();
        showLoading("数据加载中....");
        prepaymentService.sendActionWithCallback(piid, tpid, "goabort", new BankPresenter.TaskCallback() {
            @Override
            public void onSuccess(Response response) {
                hideLoading();
                if (cancelTV != null) {
                    cancelTV.setClickable(true);
                }
            }

            @Override
            public void onError(String message) {
                hideLoading();
                if (cancelTV != null) {
                    cancelTV.setClickable(true);
                }
            }
        });
    }

    @OnClick(R.id.iv_home)
    public void goHome() {
        activity.finish();
    }

    @OnClick(R.id.bt_next)
    public void goNext() {
        // Sends "gonext" with no callback and no click guard in this fragment.
        prepaymentService.sendAction(piid, tpid, "gonext");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bankActivity = (TrusteeBankActivity) getActivity();
        prepaymentService = bankActivity.getBankService();
        bankActivity.getCurrentBase();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound views. The async callbacks above test for that before touching
        // them.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}

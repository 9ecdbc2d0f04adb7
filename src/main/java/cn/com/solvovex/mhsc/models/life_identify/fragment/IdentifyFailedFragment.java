/*
 * Screen shown after a failed identification step: it sets a toolbar title, optionally shows a
 * message, and lets the user either advance the task or leave. onCreateView binds the views and
 * routes both clicks to this fragment. onResume fills in or hides the message. onClick sends
 * "gonext" through the payment presenter with the inherited piid and tpid, and clears the loading
 * indicator on success and on failure; onDestroyView releases the bindings.
 */
package cn.com.solvovex.mhsc.models.life_identify.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

/**
 * Shows an optional content message. Confirm sends "gonext" for the current piid and tpid,
 * and home closes the host activity.
 */
public class IdentifyFailedFragment extends BankBaseFragment implements View.OnClickListener {
    private String tag = "Debug_" + IdentifyFailedFragment.class.getSimpleName();

    @BindView(R.id.btn_confirm)
    Button confirmBtn;

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    @BindView(R.id.iv_home)
    TextView ivHome;

    @BindView(R.id.tv_identify_content)
    TextView tvIdentifyContent;

    /**
     * If this is still null when onResume runs, the message view is hidden rather than left blank.
     */
    private String content;

    private BankPresenter presenter;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_identify_failed, container, false);
        // Binding has to come first, because the listener and text calls below use fields that
        // stay null until bind fills them.
        unbinder = ButterKnife.bind(this, root);
        confirmBtn.setOnClickListener(this);
        // The presenter is created again with each new view and is only used by the confirm click.
        presenter = PaymentBillHelper.create(activity).getPaymentService();

        labelToolbarCenter.setText("资格认证");
        ivHome.setVisibility(View.VISIBLE);
        ivHome.setOnClickListener(this);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard and the reset to null mean a repeated onDestroyView does not call unbind
        // twice, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(content != null) {
            // This runs on every resume, so a content value set while the screen was paused
            // appears when it returns.
            tvIdentifyContent.setText(content);
        }else {
            tvIdentifyContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Any open indicator is dismissed before a new one is shown, and both callbacks
                // below dismiss it again.
                dismissLoading();
                showLoading("数据加载中....");

                presenter.performAction(piid, tpid,
                        "gonext", new BankPresenter.TaskCallback() {
                            @Override
                            public void onSuccess(Response responseData) {
                                dismissLoading();
                                // The null check covers a response that arrives after
                                // onDestroyView has unbound the button.
                                if (confirmBtn != null) {
                                    confirmBtn.setClickable(true);
                                }
                            }

                            @Override
                            public void onFailure(String errorDetail) {
                                dismissLoading();
                                if (confirmBtn != null) {
                                    confirmBtn.setClickable(true);
                                }
                            }
                        });

                break;

            case R.id.iv_home:
                // Closes the host activity directly, without sending any action through the
                // presenter.
                activity.finish();
                break;
        }
    }

}

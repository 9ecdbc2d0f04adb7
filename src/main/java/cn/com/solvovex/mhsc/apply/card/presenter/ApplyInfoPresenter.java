/*
 * Submits the basic-info step of a card application through BasicInfoSubmitter and relays the
 * outcome to the listener's onSubmitSuccess or onSubmitFail, passing each result object unchanged.
 */
package cn.com.solvovex.mhsc.apply.card.presenter;

import cn.com.solvovex.mhsc.applycard.submit.BasicInfoSubmitter;
import cn.com.solvovex.mhsc.applycard.submit.ResultCallback;
import cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment.ApplyCardActionListener;
import cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment.ApplyCardBaseFragment;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class ApplyInfoPresenter {
    private ApplyCardActionListener fragment;
    private BasicInfoSubmitter gateway;

    public ApplyInfoPresenter(ApplyCardActionListener fragment, BaseActivity activity) {
        this.fragment = fragment;
        // The listener must also be an ApplyCardBaseFragment, or this cast throws
        // ClassCastException when the presenter is built.
        gateway = new BasicInfoSubmitter(activity, (ApplyCardBaseFragment) fragment);
    }

    public void submit(Object params) {
        // params is passed through as is; its expected shape is set by BasicInfoSubmitter, not
        // here.
        gateway.saveBasicInfo(params, new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                fragment.onSubmitFail(result);
            }

            @Override
            public void onSuccess(Object result) {
                fragment.onSubmitSuccess(result);
            }
        });
    }
}

/*
 * Submits certificate information for a card application through CertificateInfoSubmitter and
 * relays the outcome to the step listener's onSubmitSuccess or onSubmitFail, with the result
 * unchanged.
 */
package cn.com.solvovex.mhsc.apply.card.presenter;

import cn.com.solvovex.mhsc.applycard.submit.CertificateInfoSubmitter;
import cn.com.solvovex.mhsc.applycard.submit.ResultCallback;
import cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment.ApplyCardCredentialsFragment;
import cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment.ApplyCardStepListener;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class CredentialsPresenter {
    private ApplyCardStepListener fragment;
    private CertificateInfoSubmitter service;

    public CredentialsPresenter(ApplyCardStepListener fragment, BaseActivity activity) {
        this.fragment = fragment;
        // The listener must also be an ApplyCardCredentialsFragment, or this cast throws
        // ClassCastException when the presenter is constructed.
        service = new CertificateInfoSubmitter(activity, (ApplyCardCredentialsFragment) fragment);
    }

    public void submit(Object params) {
        // params goes through untouched; this class does no validation of its own.
        service.saveCertificateInfo(params, new ResultCallback() {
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

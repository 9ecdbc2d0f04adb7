/*
 * Moves a card application between steps through ApplyFlowController. abort, next, previous and
 * goToStep each start one request and route its success or failure to a matching pair of callbacks
 * on the listener. goToStep differs: it calls queryPersonInfo and reports through
 * onQueryPersonInfoSuccess or onQueryPersonInfoFail rather than a navigation callback. Result
 * objects are passed through unchanged.
 */
package cn.com.solvovex.mhsc.apply.card.presenter;

import cn.com.solvovex.mhsc.applycard.submit.ApplyFlowController;
import cn.com.solvovex.mhsc.applycard.submit.ResultCallback;
import cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment.ApplyCardBaseFragment;
import cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment.ApplyCardResultListener;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class StepNavigationPresenter {

    private ApplyCardResultListener fragment;
    private ApplyFlowController navigator;

    public StepNavigationPresenter(ApplyCardResultListener fragment, BaseActivity activity) {
        this.fragment = fragment;
        // The listener must also be an ApplyCardBaseFragment, or this cast throws
        // ClassCastException when the presenter is built.
        navigator = new ApplyFlowController(activity, (ApplyCardBaseFragment) fragment);
    }

    /**
     * Abort has its own callback pair, so the listener can tell a failed abort from a failed step
     * change.
     */
    public void abort() {
        navigator.goAbort(new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                fragment.onAbortFail(result);
            }

            @Override
            public void onSuccess(Object result) {
                fragment.onAbortSuccess(result);
            }
        });
    }

    public void next() {
        navigator.goNext(new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                fragment.onNextFail(result);
            }

            @Override
            public void onSuccess(Object result) {
                fragment.onNextSuccess(result);
            }
        });
    }

    public void previous() {
        navigator.goPrevious(new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                fragment.onPreviousFail(result);
            }

            @Override
            public void onSuccess(Object result) {
                fragment.onPreviousSuccess(result);
            }
        });
    }

    /**
     * stepId is passed straight to queryPersonInfo with no range check here, so the valid range is
     * whatever ApplyFlowController accepts.
     */
    public void goToStep(int stepId) {
        navigator.queryPersonInfo(stepId, new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                fragment.onQueryPersonInfoFail(result);
            }

            @Override
            public void onSuccess(Object result) {
                fragment.onQueryPersonInfoSuccess(result);
            }
        });
    }
}

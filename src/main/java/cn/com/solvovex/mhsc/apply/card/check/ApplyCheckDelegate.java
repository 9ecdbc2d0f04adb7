/*
 * Adapts the ResultCallback from ApplyEligibilityChecker to ApplyCardCallback. A failure passes
 * its result on to onCannotApply, and a success drops its result and calls onApplicable.
 */
package cn.com.solvovex.mhsc.apply.card.check;

import cn.com.solvovex.mhsc.applycard.submit.ResultCallback;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

class ApplyCheckDelegate {
    private ApplyEligibilityChecker checker;
    private ApplyCardCallback callback;

    ApplyCheckDelegate(ApplyCardCallback callback, BaseActivity activity) {
        this.callback = callback;
        checker = new ApplyEligibilityChecker(activity);
    }

    void check() {
        checker.checkCanApply(new ResultCallback() {
            @Override
            public void onFailure(Object result) {
                callback.onCannotApply(result);
            }

            @Override
            public void onSuccess(Object result) {
                // The success payload is not forwarded, because onApplicable takes no argument.
                callback.onApplicable();
            }
        });
    }
}

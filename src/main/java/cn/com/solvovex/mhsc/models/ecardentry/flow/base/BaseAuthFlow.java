/*
 * Shared runner for authorization flows. Subclasses supply an ordered array of steps, and start2
 * hands that array to an AtomicTask. It then turns the task's step result into AuthFlowCallback
 * calls.
 */
package cn.com.solvovex.mhsc.models.ecardentry.flow.base;

import cn.com.solvovex.library.android.utils.atomictask.AtomicTask;
import cn.com.solvovex.library.android.utils.atomictask.Step;
import cn.com.solvovex.library.android.utils.atomictask.StepResult;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public abstract class BaseAuthFlow implements AuthFlow {
    /**
     * Reassigned from createSteps() on every start2 call, so each run gets the step instances
     * built for that call.
     */
    private Step[] steps;
    protected BaseActivity activity;

    public BaseAuthFlow(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void start2(final AuthFlowCallback callback) {
        steps = createSteps();
        new AtomicTask()
                .steps(steps)
                .callback(new Step.ResultCallback() {
                    @Override
                    public void onExecResult(Step step, StepResult result) {
                        // A null callback is allowed: the task still runs, but its outcome is
                        // dropped. A failed result passes on the step along with the result's
                        // error code and text, for example 101 when SetPasswordStep fails.
                        if (callback != null) {
                            if (result.isSuccess()) {
                                callback.onSuccess();
                            } else {
                                callback.onStepFailed(step, result.getErrorCode(), result.getErrorText());
                            }
                        }
                    }
                })
                .start();
    }

    protected abstract Step[] createSteps();
}

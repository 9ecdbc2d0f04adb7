/*
 * Step that opens BindPhoneActivity for a result. RESULT_OK completes the step with
 * StepResult.success(). Any other result code fails it with code 102 and a message asking the user
 * to finish phone binding.
 */
package cn.com.solvovex.mhsc.models.ecardentry.flow.step;

import android.app.Activity;
import android.content.Intent;

import cn.com.solvovex.library.android.utils.activityresult.ActivityResultCallback;
import cn.com.solvovex.library.android.utils.activityresult.ActivityResultProxy;
import cn.com.solvovex.library.android.utils.atomictask.AsyncStep;
import cn.com.solvovex.library.android.utils.atomictask.StepResult;
import cn.com.solvovex.mhsc.models.ecard.activity.BindPhoneActivity;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class BindPhoneStep extends AsyncStep {

    private BaseActivity activity;

    public BindPhoneStep(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void execInternal() {
        ActivityResultProxy.create(activity)
                .target(BindPhoneActivity.class)
                .startForResult(9999, new ActivityResultCallback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            onExecResult(StepResult.success());
                        } else {
                            onExecResult(StepResult.fail(102, "必须完成手机号绑定"));
                        }
                    }
                });
    }


    /**
     * Empty, so a binding made here is not undone by this step.
     */
    @Override
    protected void revokeInternal() {

    }
}

/*
 * Step that opens ECardSetPasswordActivity for a result, passing isResetPassword as false.
 * RESULT_OK succeeds and anything else fails with code 101. It is the last step in
 * DefaultAuthFlow, DongYingAuthFlow and JiNanAuthFlow.
 */
package cn.com.solvovex.mhsc.models.ecardentry.flow.step;

import android.app.Activity;
import android.content.Intent;

import cn.com.solvovex.library.android.utils.activityresult.ActivityResultCallback;
import cn.com.solvovex.library.android.utils.activityresult.ActivityResultProxy;
import cn.com.solvovex.library.android.utils.atomictask.AsyncStep;
import cn.com.solvovex.library.android.utils.atomictask.StepResult;
import cn.com.solvovex.mhsc.models.ecard.activity.ECardSetPasswordActivity;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class SetPasswordStep extends AsyncStep {

    private BaseActivity activity;

    public SetPasswordStep(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void execInternal() {
        // isResetPassword is the only parameter this step sets on the launch.
        ActivityResultProxy.create(activity)
                .param("isResetPassword", false)
                .target(ECardSetPasswordActivity.class)
                .startForResult(9999, new ActivityResultCallback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        // Only resultCode decides the outcome. The returned data and requestCode
                        // are not read.
                        if (resultCode == Activity.RESULT_OK) {
                            onExecResult(StepResult.success());
                        } else {
                            onExecResult(StepResult.fail(101, "必须设置支付密码"));
                        }
                    }
                });
    }

    /**
     * Empty, so a password set here is not undone by this step.
     */
    @Override
    protected void revokeInternal() {

    }
}

/*
 * Step that opens ActiveSiCardActivity for a result and turns the returned result code into a
 * StepResult. It builds StepResult through the constructor rather than success() or fail(), so its
 * codes are 0 on RESULT_OK and 1 otherwise. The sibling steps use the 100-range codes instead.
 */
package cn.com.solvovex.mhsc.models.ecardentry.flow.step;

import android.app.Activity;
import android.content.Intent;

import cn.com.solvovex.library.android.utils.activityresult.ActivityResultCallback;
import cn.com.solvovex.library.android.utils.activityresult.ActivityResultProxy;
import cn.com.solvovex.library.android.utils.atomictask.AsyncStep;
import cn.com.solvovex.library.android.utils.atomictask.StepResult;
import cn.com.solvovex.mhsc.models.ecard.activity.ActiveSiCardActivity;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class ActiveSiCardStep extends AsyncStep {
    private BaseActivity activity;

    public ActiveSiCardStep(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void execInternal() {
        ActivityResultProxy.create(activity)
                .target(ActiveSiCardActivity.class)
                .startForResult(9999, new ActivityResultCallback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        // Any code other than RESULT_OK fails the step, including RESULT_CANCELED
                        // when the user backs out. requestCode and data are ignored.
                        if (resultCode == Activity.RESULT_OK) {
                            onExecResult(new StepResult(0, "激活成功"));
                        } else {
                            onExecResult(new StepResult(1, "请激活社保卡"));
                        }
                    }
                });
    }

    /**
     * Empty, so this step rolls back no activation made here.
     */
    @Override
    protected void revokeInternal() {

    }
}

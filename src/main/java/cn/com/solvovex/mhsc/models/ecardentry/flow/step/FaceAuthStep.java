/*
 * Step that runs EcardIdentifier with the logged-in user's ID card number and name, both read from
 * UserLoginStore. It maps the identifier's callback to a StepResult: success carries a message,
 * and any error becomes code 400 with the identifier's own error text.
 */
package cn.com.solvovex.mhsc.models.ecardentry.flow.step;

import cn.com.solvovex.library.android.utils.atomictask.AsyncStep;
import cn.com.solvovex.library.android.utils.atomictask.StepResult;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.ecardidentify.EcardIdentifier;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class FaceAuthStep extends AsyncStep {
    private BaseActivity activity;

    public FaceAuthStep(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void execInternal() {
        // Reads the shared UserLoginStore instance when the step executes, not when it is
        // constructed, so the values belong to whoever is logged in at that moment.
        String idcard = UserLoginStore.getInstance().getIdcard();
        String name = UserLoginStore.getInstance().getName();
        EcardIdentifier identifier = EcardIdentifier.create(activity);
        identifier.addParam("idcard", idcard);
        identifier.addParam("name", name);
        identifier.identify(new EcardIdentifier.EcardIdentifyCallback() {
            @Override
            public void onError(String errorCode, String errorText) {
                // The identifier's string errorCode is discarded, and every failure is reported as
                // 400. Callers can tell causes apart only by errorText.
                onExecResult(StepResult.fail(400, errorText));
            }

            @Override
            public void onSuccess() {
                onExecResult(StepResult.success("人脸认证成功"));
            }
        });

    }

    /**
     * Empty, so nothing is rolled back for this step.
     */
    @Override
    protected void revokeInternal() {

    }
}

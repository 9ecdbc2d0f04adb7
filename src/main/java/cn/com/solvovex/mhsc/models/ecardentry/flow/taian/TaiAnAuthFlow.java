/*
 * Gives BaseAuthFlow this flavor's authentication steps in array order: face authentication, then
 * phone binding, then password setting.
 */
package cn.com.solvovex.mhsc.models.ecardentry.flow.taian;

import cn.com.solvovex.library.android.utils.atomictask.Step;
import cn.com.solvovex.mhsc.models.ecardentry.flow.base.BaseAuthFlow;
import cn.com.solvovex.mhsc.models.ecardentry.flow.step.BindPhoneStep;
import cn.com.solvovex.mhsc.models.ecardentry.flow.step.FaceAuthStep;
import cn.com.solvovex.mhsc.models.ecardentry.flow.step.SetPasswordStep;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * Taian flavor: identity check by id card and name, then phone binding, then the payment
 * password.
 */
public class TaiAnAuthFlow extends BaseAuthFlow {
    public TaiAnAuthFlow(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected Step[] createSteps() {
        // Each call builds a new array, and every step is bound to the activity held by the base
        // class.
        return new Step[]{
                new FaceAuthStep(activity),
                new BindPhoneStep(activity),
                new SetPasswordStep(activity)
        };
    }
}

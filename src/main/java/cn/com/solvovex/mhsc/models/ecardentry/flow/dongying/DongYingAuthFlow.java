/*
 * Flow for the dongYing flavor. It skips the face and phone steps and only asks the user to set
 * the payment password.
 */
package cn.com.solvovex.mhsc.models.ecardentry.flow.dongying;

import cn.com.solvovex.library.android.utils.atomictask.Step;
import cn.com.solvovex.mhsc.models.ecardentry.flow.base.BaseAuthFlow;
import cn.com.solvovex.mhsc.models.ecardentry.flow.step.SetPasswordStep;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class DongYingAuthFlow extends BaseAuthFlow {
    public DongYingAuthFlow(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected Step[] createSteps() {
        // With a single step, the callback reports whatever SetPasswordStep returns.
        return new Step[]{new SetPasswordStep(activity)};
    }
}

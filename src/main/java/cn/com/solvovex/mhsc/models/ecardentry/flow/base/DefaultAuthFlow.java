/*
 * Fallback flow for flavors without their own flow. It runs a face liveness check, then phone
 * binding, then payment password setup, in that array order.
 */
package cn.com.solvovex.mhsc.models.ecardentry.flow.base;

import cn.com.solvovex.library.android.utils.atomictask.Step;
import cn.com.solvovex.mhsc.models.ecardentry.flow.step.BindPhoneStep;
import cn.com.solvovex.mhsc.models.ecardentry.flow.step.FaceVerifyStep;
import cn.com.solvovex.mhsc.models.ecardentry.flow.step.SetPasswordStep;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class DefaultAuthFlow extends BaseAuthFlow {
    public DefaultAuthFlow(BaseActivity activity) {
        super(activity);
    }


    @Override
    protected Step[] createSteps() {
        // The array order is the order handed to AtomicTask. The failure codes 100, 102 and 101
        // tell which of the three steps reported the failure.
        return new Step[]{
                new FaceVerifyStep(activity),
                new BindPhoneStep(activity),
                new SetPasswordStep(activity)
        };
    }
}

/*
 * Flow for the jiNan flavor. It runs FaceAuthStep, then an optional ActiveSiCardStep, then payment
 * password setup.
 */
package cn.com.solvovex.mhsc.models.ecardentry.flow.jinan;

import cn.com.solvovex.library.android.utils.atomictask.Step;
import cn.com.solvovex.mhsc.models.ecardentry.flow.base.BaseAuthFlow;
import cn.com.solvovex.mhsc.models.ecardentry.flow.step.ActiveSiCardStep;
import cn.com.solvovex.mhsc.models.ecardentry.flow.step.FaceAuthStep;
import cn.com.solvovex.mhsc.models.ecardentry.flow.step.SetPasswordStep;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class JiNanAuthFlow extends BaseAuthFlow {
    /**
     * Fixed at construction from AuthFlowFactory's isJiNanTiyanshi flag. True yields three steps
     * and false yields two.
     */
    private boolean requireCardActivation;

    public JiNanAuthFlow(BaseActivity activity, boolean requireCardActivation) {
        super(activity);
        this.requireCardActivation = requireCardActivation;
    }


    /**
     * Uses FaceAuthStep rather than FaceVerifyStep. That step passes the stored ID card number and
     * name to EcardIdentifier and requests no runtime permissions itself.
     */
    @Override
    protected Step[] createSteps() {
        // the card activation step is only inserted when requested
        return requireCardActivation ? new Step[]{
                new FaceAuthStep(activity),
                new ActiveSiCardStep(activity),
                new SetPasswordStep(activity)
        } : new Step[]{
                new FaceAuthStep(activity),
                new SetPasswordStep(activity)
        };

    }
}

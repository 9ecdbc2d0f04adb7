/*
 * Picks the authorization flow for the build flavor returned by Flavor.current(). The taiAn, jiNan
 * and dongYing flavors get their own flows, and any other flavor falls back to DefaultAuthFlow.
 * Callers see only the AuthFlow interface.
 */
package cn.com.solvovex.mhsc.models.ecardentry.flow.base;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.ecardentry.flow.dongying.DongYingAuthFlow;
import cn.com.solvovex.mhsc.models.ecardentry.flow.jinan.JiNanAuthFlow;
import cn.com.solvovex.mhsc.models.ecardentry.flow.taian.TaiAnAuthFlow;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class AuthFlowFactory {

    /**
     * isJiNanTiyanshi is read only for the jiNan flavor, where it becomes JiNanAuthFlow's
     * card-activation switch. Every other flavor ignores it.
     */
    public static AuthFlow create(BaseActivity activity, boolean isJiNanTiyanshi) {
        return createFlavorFlow(activity, isJiNanTiyanshi);
    }

    private static BaseAuthFlow createFlavorFlow(BaseActivity activity, boolean isJiNanTiyanshi) {
        Flavor flavor = Flavor.current();
        BaseAuthFlow flow;
        switch (flavor) {
            case taiAn:
                flow = new TaiAnAuthFlow(activity);
                break;
            case jiNan:
                flow = new JiNanAuthFlow(activity, isJiNanTiyanshi);
                break;
            case dongYing:
                flow = new DongYingAuthFlow(activity);
                break;
            default:
                flow = new DefaultAuthFlow(activity);
                break;
        }
        return flow;
    }
}

/*
 * Starts the card application screen with the intent extra applyMode set to true; under the
 * zaoZhuang flavor the target is BaseInfoActivity, otherwise ApplyCardActivity.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.applylaunch;

import android.content.Context;

import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models_zaozhuang.applycard.activity.ApplyCardActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.base_info.activity.BaseInfoActivity;

public class ApplyCardLauncher extends ActivityLauncher {
    public ApplyCardLauncher(Context context) {
        super(context);
        // Set in the constructor so every launch carries the flag, whichever class getTargetClass
        // picks.
        intent.putExtra("applyMode",true);
    }

    @Override
    protected Class getTargetClass() {
        if (Flavor.zaoZhuang.match()) {
            return BaseInfoActivity.class;
        } else {
            return ApplyCardActivity.class;
        }
    }
}

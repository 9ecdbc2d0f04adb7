/*
 * Launches the advertisement search screen: the ActivityLauncher base does the starting, and this
 * subclass only supplies the target activity class.
 */
package cn.com.solvovex.mhsc.models.b;

import android.content.Context;

import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.models.advertises_search.activity.AdvertisesActivity;

public class AdvertisesNavigator extends ActivityLauncher {
    public AdvertisesNavigator(Context context) {
        super(context);
    }

    @Override
    protected Class getTargetClass() {
        return AdvertisesActivity.class;
    }
}

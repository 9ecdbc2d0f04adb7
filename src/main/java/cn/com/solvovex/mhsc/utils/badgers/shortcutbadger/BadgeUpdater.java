/*
 * Sends the BADGE_COUNT_UPDATE broadcast that some launchers listen for. The broadcast names this
 * app's launcher activity so the launcher knows which icon shows the number.
 */
package cn.com.solvovex.mhsc.utils.badgers.shortcutbadger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * 桌面图标角标：把未读推送数通过启动器的角标广播告诉桌面(支持该广播的启动器显示数字)
 */
public class BadgeUpdater {

    public static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    /**
     * 设置角标数字，0为清除
     *
     * @return 是否发出了广播(找不到本应用的启动页时为false)
     */
    public static boolean applyCount(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A missing launch intent and a launch intent with no component both end here with false,
        // and nothing is sent.
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) {
            return false;
        }
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        // Negative counts are clamped to 0, which clears the badge.
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
        return true;
    }
}

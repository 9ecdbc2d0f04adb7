/*
 * Starts the card cancellation screen, CancelCardActivity, through the shared launcher base. For
 * the zaoZhuang flavor it first goes through SocialCardGuard, and the screen is opened only from
 * the guard's callback.
 */
package cn.com.solvovex.mhsc.cancelcard;

import android.content.Context;

import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models_binzhou.cancel_card.activity.CancelCardActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.social_card.dialog.SocialCardGuard;

/**
 * 注销卡流程控制
 */
public class CancelCardFlow extends ActivityLauncher {
    public CancelCardFlow(Context context) {
        super(context);
    }

    @Override
    protected void onIntercepted() {
        // launchActivity runs inside the Runnable, so the screen opens only if requireSocialCard
        // invokes it; otherwise nothing is launched from here.
        SocialCardGuard.requireSocialCard(context, new Runnable() {
            @Override
            public void run() {
                launchActivity();
            }
        });
    }

    /**
     * Returns true only for the zaoZhuang flavor.
     */
    @Override
    protected boolean shouldIntercept() {
        return Flavor.zaoZhuang.match();
    }

    @Override
    protected Class getTargetClass() {
        return CancelCardActivity.class;
    }
}

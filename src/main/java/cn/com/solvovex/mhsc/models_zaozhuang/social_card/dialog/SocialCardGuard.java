/*
 * Makes a feature depend on a bound social security card. In the matching flavor with no card
 * bound, it shows a dialog offering to bind one; in every other case it runs the given action at
 * once.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.social_card.dialog;

import android.content.Context;
import android.content.DialogInterface;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models_zaozhuang.bindcard_entry.BindCardNavigator;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class SocialCardGuard {
    // In the Zaozhuang flavor, asks the user to bind a social security card first; otherwise runs the action.
    public static void requireSocialCard(Context context, Runnable onBound) {
        // The check applies only when both conditions hold. In other flavors, or once a card is
        // bound, onBound runs right away.
        if (Flavor.zaoZhuang.match() && !UserLoginStore.getInstance().isBindCard()) {
            final BaseActivity activity = DialogUtils.getBaseActivity(context);
            // If no BaseActivity can be found from the context, neither the dialog nor onBound
            // runs.
            if (activity != null) {
                DialogUtil.showDialog(activity, "提示", "使用本功能需要先绑定社保卡，是否前去绑定？", "前往绑定", "暂不绑定",
                        new DialogUtil.OnPositiveClickedListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The bind button only opens the binding screen and never runs
                                // onBound, so the caller must invoke the check again after
                                // binding.
                                new BindCardNavigator(activity).startWithTitle("社保卡绑定");
                            }
                        }, new DialogUtil.OnNegativeClickedListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining just closes the dialog, and onBound is not run.
                                dialog.dismiss();
                            }
                        });
            }
        } else {
            onBound.run();
        }
    }
}

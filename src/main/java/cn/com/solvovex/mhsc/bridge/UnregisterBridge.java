/*
 * Handles a deregistration request: a user who is not logged in is sent to the login screen. A
 * logged-in user first sees a warning that only the online login account, not the social security
 * card, will be closed, and only the first dialog button opens UnregisterActivity.
 */
package cn.com.solvovex.mhsc.bridge;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.utils.ActivityHolder;
import cn.com.solvovex.mhsc.utils.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;
import cn.com.solvovex.mhsc.view.activity.UnregisterActivity;
import cn.com.solvovex.pandora.component.UnregisterComponent;

public class UnregisterBridge implements UnregisterComponent {
    @Override
    public void unregister() {
        Activity activity = ActivityHolder.getInstance().getActivity();
        //判断是否已登录
        UserLoginStore loginStore = UserLoginStore.getInstance();
        if (!loginStore.isLogin()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else {
            DialogUtils.createConfirmDialog(activity, "此功能仅注销网上登录账号，不能注销社保卡。如需注销社保卡请使用“社会保险”模块的“社保卡注销”功能！", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UnregisterActivity.start(activity);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The second button just closes the dialog and leaves the account as it was.
                    dialog.dismiss();
                }
            }).show();
        }
    }
}

/*
 * Opens BindCardActivity only for users who have not yet bound a card. shouldIntercept always
 * returns true, and onIntercepted then checks UserLoginStore and either shows a notice or calls
 * launchActivity itself.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.bindcard_entry;

import android.content.Context;
import android.content.DialogInterface;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models_zaozhuang.bindcard.activity.BindCardActivity;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;

public class BindCardNavigator extends ActivityLauncher {
    public BindCardNavigator(Context context) {
        super(context);
    }

    @Override
    protected boolean shouldIntercept() {
        return true;
    }

    @Override
    protected void onIntercepted() {
        // When the store already reports a bound card, a dialog tells the user no second binding
        // is needed, and its confirm listener has an empty body.
        if(UserLoginStore.getInstance().isBindCard()){
            DialogUtil.showDialog(DialogUtils.getBaseActivity(context), "提示", "您已经绑定过社保卡，无需再次绑定", "确定", new DialogUtil.OnPositiveClickedListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }else{
            // Reached only when no card is bound yet.
            launchActivity();
        }
    }

    @Override
    protected Class getTargetClass() {
        return BindCardActivity.class;
    }
}

/*
 * Opens the report screen with the given map info as the "info" extra, but only for a logged-in
 * user. Otherwise it shows a toast asking the user to log in and opens the login screen instead.
 */
package cn.com.solvovex.mhsc.models.baidu;

import android.content.Context;
import android.content.Intent;

import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.baidu.activity.ReportActivity;
import cn.com.solvovex.mhsc.models.baidu.bean.MapInfo;
import cn.com.solvovex.mhsc.utils.ToastUtils;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;

public class ReportLauncher extends ActivityLauncher {
    public ReportLauncher(Context context, MapInfo info) {
        super(context);
        intent.putExtra("info", info);
    }

    @Override
    protected Class getTargetClass() {
        return ReportActivity.class;
    }

    @Override
    protected void launchActivity() {
        // The login state is read fresh on each launch rather than captured at construction.
        if (new UserLoginStore(context).isLogin())
            super.launchActivity();
        else {
            ToastUtils.showShortToastInContext(context, "请登录后再进行该操作");
            context.startActivity(new Intent(context, LoginActivity.class));
        }

    }
}

/*
 * Gate for opening the e-card screen: each time it is intercepted, it builds a fresh
 * UserLoginStore from the context and checks login. A user who is not logged in is sent to
 * LoginActivity. Otherwise the launcher's intent is started directly.
 */
package cn.com.solvovex.mhsc.models.ecardentry;

import android.content.Context;
import android.content.Intent;

import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.ecard.activity.ECardActivity;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;

public class ECardEntry extends ActivityLauncher {

    public ECardEntry(Context context) {
        super(context);
    }

    @Override
    protected void onIntercepted() {
        // When the user is not logged in, only LoginActivity is started, and nothing here reopens
        // the e-card screen after login.
        if (!new UserLoginStore(context).isLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            launchActivity();
        }

    }

    @Override
    protected void launchActivity() {
        context.startActivity(intent);
    }

    @Override
    protected Class getTargetClass() {
        return ECardActivity.class;
    }

    @Override
    protected boolean shouldIntercept() {
        return true;
    }
}

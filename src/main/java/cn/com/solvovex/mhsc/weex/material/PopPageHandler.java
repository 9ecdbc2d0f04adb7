/*
 * Handles Weex navigation. popN finishes the top n activities on ActivityStack, and toMain starts
 * MainActivity with NEW_TASK so it works from a non-Activity context.
 */
package cn.com.solvovex.mhsc.weex.material;

import android.content.Context;
import android.content.Intent;

import cn.com.solvovex.mhsc.utils.ActivityStack;
import cn.com.solvovex.mhsc.view.activity.MainActivity;
import cn.com.solvovex.weex_support.interfaces.IPopNPageHandler;

public class PopPageHandler implements IPopNPageHandler {

    private Context context;
    public PopPageHandler(Context context) {
        this.context = context;
    }

    @Override
    public void popN(int n) {

        ActivityStack.getInstance().finishTopActivities(n);
    }

    @Override
    public void toMain() {
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

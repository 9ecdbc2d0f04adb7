/*
 * Subclasses name a target Activity; the launcher builds one Intent for it up front, lets callers
 * add a title extra, then runs either an interception hook or the launch.
 */
package cn.com.solvovex.mhsc.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public abstract class ActivityLauncher {
    protected Context context;
    private boolean needResult = false;

    private int requestCode;
    protected Intent intent;

    public ActivityLauncher(Context context) {
        this.context = context;
        // getTargetClass runs here, inside the base constructor, so an override must not rely on
        // its own instance fields, which are not yet assigned.
        intent = new Intent(context, getTargetClass());
    }

    protected abstract Class getTargetClass();

    protected boolean shouldIntercept() {
        return false;
    }

    public void start() {
        if (shouldIntercept()) {
            onIntercepted();
        } else {
            launchActivity();
        }
    }

    public void startWithTitle(String title) {
        intent.putExtra("title",title);
        start();
    }

    protected void onIntercepted() {
    }


    protected void launchActivity() {
        // A result is requested only when needResult is set and the context is an Activity; any
        // other context gets a plain startActivity.
        if (needResult && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }
}

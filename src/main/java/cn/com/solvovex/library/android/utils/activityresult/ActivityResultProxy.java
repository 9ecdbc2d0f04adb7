/*
 * Starts an activity for a result without overriding the host's onActivityResult, by routing the
 * call through a headless ActivityResultProxyFragment. Calls go create, then a target and any
 * params, then startForResult. create attaches the fragment at once. The wrapped callback removes
 * the fragment after a matching result and then forwards the result to the caller.
 */
package cn.com.solvovex.library.android.utils.activityresult;

import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class ActivityResultProxy {

    private static final String TAG = "ActivityResultProxy";
    private ActivityResultProxyFragment proxyFragment;
    private FragmentActivity context;
    private Intent intent;

    private ActivityResultProxy(FragmentActivity context) {
        this.context = context;
        // The fragment is attached here, so each create adds another tagged fragment, even if
        // startForResult is never called.
        getAvoidOnResultFragment(context);        this.intent = new Intent();
    }




    public static ActivityResultProxy create(FragmentActivity context) {
        return new ActivityResultProxy(context);
    }

    private void getAvoidOnResultFragment(FragmentActivity context) {
        proxyFragment = new ActivityResultProxyFragment();
        FragmentManager fragmentManager = context.getSupportFragmentManager();;
        // commitAllowingStateLoss avoids an exception when the host has already saved its state.
        // executePendingTransactions attaches the fragment now, because starting an activity from
        // an unattached fragment fails.
        fragmentManager.beginTransaction().add(proxyFragment, TAG).commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    /**
     * Putting a param under a key that is already used replaces the earlier extra.
     */
    public ActivityResultProxy param(String key, String val) {
        intent.putExtra(key, val);
        return this;
    }

    /**
     * The support FragmentActivity rejects fragment request codes that use more than the low 16
     * bits.
     */
    public void startForResult(int requestCode, final ActivityResultCallback callback) {
        // Every target overload sets the component, so one of them must be called before this
        // method.
        if (intent.getComponent() == null) {
            throw new IllegalStateException("no target activity specified.");
        }
        proxyFragment.callback(new ActivityResultCallback() {
            @Override
            public void onActivityResult(int reqCode, int resultCode, Intent intent) {
                FragmentManager fm = context.getSupportFragmentManager();;
                // The proxy fragment is removed before the result is forwarded, so it does not
                // stay in the host after its single use.
                fm.beginTransaction().remove(proxyFragment).commitAllowingStateLoss();
                fm.executePendingTransactions();
                if (callback !=null) {
                    callback.onActivityResult(reqCode, resultCode, intent);
                }
            }
        })
                .requestCode(requestCode)
                .startForResult(intent);
    }

    public ActivityResultProxy target(Class<?> cls) {
        intent.setClass(context, cls);
        return this;
    }

    public ActivityResultProxy param(String key, boolean val) {
        intent.putExtra(key, val);
        return this;
    }

    public ActivityResultProxy target(String activityClassName) {
        intent.setComponent(new ComponentName(context, activityClassName));
        return this;
    }

    public ActivityResultProxy param(String key, int val) {
        intent.putExtra(key, val);
        return this;
    }

    public ActivityResultProxy target(ComponentName componentName) {
        intent.setComponent(componentName);
        return this;
    }

    public ActivityResultProxy param(String key, String[] val) {
        intent.putExtra(key, val);
        return this;
    }
}

/*
 * Builds an Intent for a target activity and starts it for a result through a headless fragment,
 * so the result comes back through a callback instead of the host activity's onActivityResult.
 * create attaches a new ActivityResultProxyFragment to the activity straight away. The target and
 * param calls then fill the one shared intent, and startForResult must be called after a target is
 * set. When the result arrives, the finished fragment is removed and the field is set to a new
 * instance that is not added to any manager. The caller's callback runs only after that.
 */
package cn.com.solvovex.weex_support.utils.proxy;

import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class ActivityResultProxy {

    private final static String TAG = "ActivityResultProxy";

    private FragmentActivity context;
    private Intent intent;
    private ActivityResultProxyFragment proxyFragment;

    private ActivityResultProxy(FragmentActivity context) {
        this.context = context;
        // The fragment is attached in the constructor, so it already exists when startForResult
        // later hands it the callback and the intent.
        getAvoidOnResultFragment(context);
        intent = new Intent();
    }

    public static ActivityResultProxy create(FragmentActivity context) {
        return new ActivityResultProxy(context);
    }

    /**
     * 使用隐藏的Fragment执行startActivityForResult()，所以startActivityForResult()后的操作放在 {@link ActivityResultProxyFragment#onActivityResult(int, int, Intent)}中
     *
     * @param context 当前 Activity
     */
    private void getAvoidOnResultFragment(FragmentActivity context) {
        proxyFragment = new ActivityResultProxyFragment();
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        // commitAllowingStateLoss does not throw the IllegalStateException that commit throws
        // after the activity has saved its state. The fragment is added by tag only, with no
        // container view, so it has no UI.
        fragmentManager.beginTransaction().add(proxyFragment, TAG).commitAllowingStateLoss();
        // 立即执行事务，使Fragment马上被添加
        fragmentManager.executePendingTransactions();
    }

    /**
     * 添加目标Activity需要用到的参数
     *
     * @param key   键
     * @param value 值
     * @return this
     */
    public ActivityResultProxy param(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    /**
     * 通过隐藏的Fragment启动目标Activity，结果返回后移除该Fragment并回调callback
     *
     * @param requestCode 请求码
     * @param callback    结果回调，可为null
     */
    public void startForResult(int requestCode, ActivityResultCallback callback) {
        // All three target overloads set the intent's component, so any one of them makes this
        // check pass. Adding params alone does not.
        if (intent.getComponent() == null) {
            throw new IllegalStateException("no target activity specified.");
        }
        // Registers a wrapper callback, stores the request code that the fragment filters results
        // on, and then launches the shared intent.
        proxyFragment.callback(new ActivityResultCallback() {

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Keeps a reference to the finished instance before the field is replaced, so the
                // removal below acts on the fragment that delivered this result.
                ActivityResultProxyFragment finishedFragment = proxyFragment;
                proxyFragment = new ActivityResultProxyFragment();
                FragmentManager fragmentManager = context.getSupportFragmentManager();
                fragmentManager.beginTransaction().remove(finishedFragment).commitAllowingStateLoss();
                // Runs the removal at once, so the fragment is already gone when the caller's
                // callback runs.
                fragmentManager.executePendingTransactions();
                // The callback may be null. The fragment is still cleaned up in that case.
                if (callback != null) {
                    callback.onActivityResult(requestCode, resultCode, data);
                }
            }
        }).requestCode(requestCode).startForResult(intent);
    }

    /**
     * 添加目标Activity需要用到的参数
     *
     * @param key   键
     * @param value 值
     * @return this
     */
    public ActivityResultProxy param(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    /**
     * 设置目标Activity
     *
     * @param targetActivityClass Intent的setClass方法的第二个参数
     * @return this
     */
    public ActivityResultProxy target(Class<?> targetActivityClass) {
        // setClass resolves the class within the current activity's package.
        intent.setClass(context, targetActivityClass);
        return this;
    }

    /**
     * 添加目标Activity需要用到的参数
     *
     * @param key   键
     * @param value 值
     * @return this
     */
    public ActivityResultProxy param(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    /**
     * 按类名设置目标Activity，包名取自当前 context
     *
     * @param targetActivityName 目标Activity的类名
     * @return this
     */
    public ActivityResultProxy target(String targetActivityName) {
        intent.setComponent(new ComponentName(context, targetActivityName));
        return this;
    }

    /**
     * 按组件设置目标Activity
     *
     * @param targetActivityComponent 被封装在Intent中
     * @return this
     */
    public ActivityResultProxy target(ComponentName targetActivityComponent) {
        intent.setComponent(targetActivityComponent);
        return this;
    }
}

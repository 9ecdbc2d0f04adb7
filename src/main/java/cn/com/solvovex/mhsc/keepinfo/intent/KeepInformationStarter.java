/*
 * Opens KeepInformationNewActivity only after a server access check. shouldIntercept always
 * returns true, so each launch goes through onIntercepted, where only a successful check response
 * calls launchActivity.
 */
package cn.com.solvovex.mhsc.keepinfo.intent;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_dongying.keepinformation.activity.KeepInformationNewActivity;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class KeepInformationStarter extends ActivityLauncher {

    /**
     * Kept as a BaseActivity because the access-check request needs one rather than a plain
     * context.
     */
    private BaseActivity activity;

    public KeepInformationStarter(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * 拦截开始跳转的方法，校验通过后再跳转页面
     *
     */
    @Override
    protected void onIntercepted() {
        // Only onSuccess leads to launchActivity. The error handler is empty, so a failed check
        // simply leaves the target page unopened.
        CommonApi.checkKeepInformationAccess(activity, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String responseStr) {
                launchActivity();
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /**
     * 是否拦截 Activity 的跳转。
     *
     * @return 是否拦截 Activity 的跳转。
     */
    @Override
    protected boolean shouldIntercept() {
        return true;
    }

    /**
     * 要跳转的具体 Activity 的 Class。
     *
     * @return 要跳转的 Activity 的 Class。
     */
    @Override
    protected Class getTargetClass() {
        return KeepInformationNewActivity.class;
    }
}

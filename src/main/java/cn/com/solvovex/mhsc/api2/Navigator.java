/*
 * Opens app features for a host activity: a function id is passed to FunctionRegistry, a URL goes
 * to WebViewActivity, and electronic social security card activation is delegated to
 * EcardSignManager. Any call that needs login while the user is logged out starts LoginActivity
 * for a result instead. The source fragment, if set, receives that result in place of the
 * activity.
 */
package cn.com.solvovex.mhsc.api2;

import android.content.Intent;
import android.view.View;
import android.support.v4.app.Fragment;

import cn.com.solvovex.mhsc.global.FunctionRegistry;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.web.WebViewActivity;
import cn.com.solvovex.mhsc.utils.ecard_face_validate.EcardSignManager;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;

/**
 * 按功能id打开功能：需要登录而未登录时先去登录，否则交给FunctionRegistry中注册的功能。
 * 也打开网页和电子社保卡开通。
 */
public class Navigator {
    public static String logTag = "Debug_" + Navigator.class.getSimpleName();

    /**
     * 从来源页面去登录时用的请求码，登录后来源页面据此刷新
     */
    public static final int REQUEST_LOGIN = 1110;

    private final BaseActivity activity;
    private Fragment sourceFragment;

    private Navigator(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Each factory returns a new Navigator, so a source fragment set on one instance does not
     * affect another.
     */
    public static Navigator with(BaseActivity activity) {
        return new Navigator(activity);
    }

    public static Navigator getInstance(BaseActivity activity) {
        return with(activity);
    }

    public static Navigator from(BaseActivity activity) {
        return with(activity);
    }

    public static Navigator forActivity(BaseActivity activity) {
        return with(activity);
    }

    /**
     * 发起跳转的页面，去登录时由它接收登录结果
     */
    public Navigator setSourceFragment(Fragment fragment) {
        this.sourceFragment = fragment;
        return this;
    }

    public Navigator setFragment(Fragment fragment) {
        return setSourceFragment(fragment);
    }

    /**
     * 打开功能
     *
     * @param fnid      功能id
     * @param needLogin 是否需要先登录
     */
    public void open(String fnid, boolean needLogin) {
        // A null activity or function id makes the call do nothing.
        if (activity == null || fnid == null) {
            return;
        }
        // When login is needed, the function is not opened after login; the caller handles the
        // result code REQUEST_LOGIN.
        if (needLogin && !UserLoginStore.getInstance().isLogin()) {
            startLogin();
            return;
        }
        // functions start their screens from the view's context, so it must be the activity
        // (a window's decor view has a context of its own)
        FunctionRegistry.getInstance().performFunction(fnid, new View(activity));
    }

    public void openFunction(String fnid, boolean needLogin) {
        open(fnid, needLogin);
    }

    public void navigate(String fnid, boolean needLogin) {
        open(fnid, needLogin);
    }

    public void navigateTo(String fnid, boolean needLogin) {
        open(fnid, needLogin);
    }

    /**
     * 打开网页
     */
    public void openUrl(String url, boolean needLogin) {
        // Unlike open, this has no null check on the activity or the url.
        if (needLogin && !UserLoginStore.getInstance().isLogin()) {
            startLogin();
            return;
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        // needTitle is always true here, so the web page opens with a title bar.
        intent.putExtra("needTitle", true);
        activity.startActivity(intent);
    }

    /**
     * 开通电子社保卡，开通结果上传后回调
     */
    public void openEcardSign(BaseActivity activity, String idNumber, String name, String personType, final SuccessCallback callback) {
        EcardSignManager.getInstance().checkEcardSignStatus(activity, idNumber, name, personType, new EcardSignManager.SignCallback() {
            @Override
            public void onSignUpdated() {
                // Only onSignUpdated reaches the caller; login and face-validation results are
                // received and dropped.
                if (callback != null) {
                    callback.success();
                }
            }

            @Override
            public void onLoginSuccess(String actionType, String result) {
            }

            @Override
            public void onFaceValidateSuccess() {
            }
        });
    }

    private void startLogin() {
        Intent intent = new Intent(activity, LoginActivity.class);
        // Starting from the fragment routes the result to the fragment's onActivityResult.
        if (sourceFragment != null) {
            sourceFragment.startActivityForResult(intent, REQUEST_LOGIN);
        } else {
            activity.startActivityForResult(intent, REQUEST_LOGIN);
        }
    }

    public interface SuccessCallback {
        void success();
    }
}

/*
 * Runs a face liveness capture and then a face verification request, and reports the outcome
 * through one AuthCallback. startLiveness opens a separate capture activity by class name through
 * ActivityResultProxy, passing the rzdz array and zgrztesttime. When that activity returns OK with
 * a non-empty base64 image, the mode string picks one of three CommonApi verify calls. The
 * identity fields and capture parameters live on the instance and are set only by
 * startVerification, so a launcher reused after that call still sends them. Failures reach the
 * callback as "1" for a cancelled or empty capture or a cancelled request, and as "2" with the
 * message for a verification error.
 */
package cn.com.solvovex.mhsc.models.faceauth;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.solvovex.library.android.utils.activityresult.ActivityResultCallback;
import cn.com.solvovex.library.android.utils.activityresult.ActivityResultProxy;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 人脸识别调用工具类
 */


public class FaceAuthLauncher {

    private BaseActivity mActivity;
    /**
     * userName and identifyNo are read only by the whzgrz branch.
     */
    private String userName;
    private String identifyNo;
    /**
     * Null and zero until startVerification sets them; they are sent to the capture screen as they
     * are.
     */
    private String rzdzStr[];
    private int zgrztesttime;


    /**
     * Private, so instances come only from create. Each instance is tied to one activity, used
     * both for launching and for the verify calls.
     */
    private FaceAuthLauncher(BaseActivity act) {
        mActivity = act;
    }

    public static FaceAuthLauncher create(BaseActivity act) {
        return new FaceAuthLauncher(act);
    }

    /**
     * Request code 9999 identifies the capture result. json is passed on only in the tazcylrz mode
     * and is otherwise ignored.
     */
    public void startLiveness(final String rzqjStr, final String json, final AuthCallback callback) {
        ActivityResultProxy.create(mActivity)
                .target("com.solvovex.bhidentify.activity.BhFaceAliveActivity")
                .param("rzdz", rzdzStr)
                .param("zgrztesttime", zgrztesttime)
                .startForResult(9999, new ActivityResultCallback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
                        // A non-OK result or a missing intent is treated as a cancellation, with
                        // code "1".
                        if (resultCode == Activity.RESULT_OK && intent != null) {
                            final String base64Str = intent.getStringExtra("base64");
                            // An OK result without an image is also reported as a cancellation,
                            // and no verify call is made.
                            if (base64Str == null || base64Str.isEmpty()) {
                                callback.onFailed("1", "认证被取消");
                                return;
                            }

                            // Mode tazcylrz verifies the image together with the caller's json.
                            if ("tazcylrz".equals(rzqjStr)) {
                                CommonApi.verifyFaceWithData(mActivity, base64Str, json, true, new SimpleDealListener() {
                                    @Override
                                    public void onSuccess(String result) {
                                        callback.onSuccess();
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        callback.onFailed("2", msg);
                                    }

                                    @Override
                                    public void onCancel() {
                                        callback.onFailed("1", "认证被取消");
                                    }
                                });
                            } else if ("whzgrz".equals(rzqjStr)) {
                                // Mode whzgrz verifies the image against the name and identity
                                // number stored by startVerification. Both are null if that method
                                // was never called on this instance.
                                CommonApi.verifyFaceWithIdentity(mActivity, userName, identifyNo, base64Str, true, new SimpleDealListener() {
                                    @Override
                                    public void onSuccess(String result) {
                                        callback.onSuccess();
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        callback.onFailed("2", msg);
                                    }

                                    @Override
                                    public void onCancel() {
                                        callback.onFailed("1", "认证被取消");
                                    }
                                });
                            } else {
                                // Any other mode, including the empty one used by
                                // startDefaultLiveness, verifies the image alone.
                                CommonApi.verifyFace(mActivity, base64Str, true, new SimpleDealListener() {
                                    @Override
                                    public void onSuccess(String result) {
                                        callback.onSuccess();
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        callback.onFailed("2", msg);
                                    }

                                    @Override
                                    public void onCancel() {
                                        callback.onFailed("1", "认证被取消");
                                    }
                                });
                            }


                        } else {
                            callback.onFailed("1", "认证被取消");
                        }
                    }
                });
    }

    /*
     *
     * 默认认证模式进入
     * */
    public void startDefaultLiveness(AuthCallback callback) {
        // The empty mode and json fall through to the plain verifyFace branch. Parameters stored
        // by an earlier startVerification on this instance are still sent.
        startLiveness("", "", callback);
    }

    /*
     *
     * 指定认证模式进入
     * */
    public void startLivenessWithArgs(final String rzqjStr, final String json, AuthCallback callback) {
        // Only tazcylrz and whzgrz select special handling; any other mode string behaves like the
        // default.
        startLiveness(rzqjStr, json, callback);
    }

    /*
     *
     * 设置认证参数后以 whzgrz 模式进入
     * */
    public void startVerification(String identifyNo, String userName, String testTime, String[] rzdzArray, AuthCallback callback) {
        this.identifyNo = identifyNo;
        this.userName = userName;
        this.rzdzStr = rzdzArray;
        // An empty or null testTime keeps the earlier value, which is zero on a new launcher. A
        // non-numeric value makes Integer.valueOf throw NumberFormatException before the capture
        // screen opens.
        if (testTime != null && !TextUtils.isEmpty(testTime)) {
            this.zgrztesttime = Integer.valueOf(testTime);
        }
        startLiveness("whzgrz", "", callback);
    }

    /**
     * onFailed receives "1" for a cancellation, or "2" with the error message when verification
     * fails.
     */
    public interface AuthCallback {
        void onFailed(String errNum, String errMsg);

        void onSuccess();
    }
}

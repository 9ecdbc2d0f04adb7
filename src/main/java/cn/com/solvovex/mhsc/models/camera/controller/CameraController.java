/*
 * Sends a password change for the activity's user. Both public methods post the old and new
 * password as oldpassword and password, and they differ only in the BaseApplication URL they
 * target. A parsed server reply always goes to onSuccess, while connection failures and cancels go
 * to onComplete.
 */
package cn.com.solvovex.mhsc.models.camera.controller;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 修改登录密码：提交旧密码与新密码。onSuccess 收到服务器的回复（errorCode 为 "0" 表示修改成功），
 * 连接失败或取消时只回调 onComplete
 */
public class CameraController {
    private BaseActivity activity;

    public CameraController(BaseActivity activity) {
        this.activity = activity;
    }

    public void changePassword(String oldPassword, String newPassword, Callback callback) {
        post(BaseApplication.secureModifyUserInfoUrl, oldPassword, newPassword, callback);
    }

    public void changePasswordWeiFang(String oldPassword, String newPassword, Callback callback) {
        post(BaseApplication.modifyUserInfoUrl, oldPassword, newPassword, callback);
    }

    private void post(String url, String oldPassword, String newPassword, final Callback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("oldpassword", oldPassword);
        params.put("password", newPassword);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int errorCode) {
                // A failure is turned into a local Response with errorCode "-9997". String.valueOf
                // turns a null message into the text "null".
                Response response = new Response();
                response.setErrorCode("-9997");
                response.setErrorText(String.valueOf(e.getMessage()));
                activity.dialogAlert(response.getErrorText());
                callback.onComplete(response);
            }

            @Override
            public void onResponse2(String json) {
                Response response = new Gson().fromJson(json, Response.class);
                // onSuccess runs for every parsed reply, including rejected ones, so callers must
                // check errorCode themselves. Codes other than "0" also show an alert here.
                if (!"0".equals(response.getErrorCode())) {
                    activity.dialogAlert(response.getErrorText());
                }
                callback.onSuccess(response);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {
                // A cancel hands onComplete an empty Response whose fields are unset.
                callback.onComplete(new Response());
            }
        });
    }

    public interface Callback {
        void onComplete(Response response);

        void onSuccess(Response response);
    }
}

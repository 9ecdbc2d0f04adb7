/*
 * Turns the ID-card check result into UI work by posting one Runnable per outcome to the
 * fragment's handler, so toasts, dialogs and listener calls run there rather than in the HTTP
 * callback. The account and password are kept for SuccessTask.
 */
package cn.com.solvovex.mhsc.view.fragment.login;

import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterCallback implements HttpRequestManager.HttpCallback {
    final RegisterFragmentTwo fragment;
    final String account;
    final String password;

    RegisterCallback(RegisterFragmentTwo fragment, String account, String password) {
        this.fragment = fragment;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onFailure(Call call, Exception e, int i) {
        fragment.handler.post(new NetworkErrorTask(this));
    }

    @Override
    public void onResponse2(String s) {
        // Posted before parsing, so the loading dialog closes on every response, including
        // malformed ones.
        fragment.handler.post(new HideProgressTask(this));
        JSONObject jsonObject = null;
        try {
            DebugLog.logDebug(fragment.TAG, "result:" + s);
            jsonObject = new JSONObject(s);
            String errorCode = jsonObject.getString("errorCode");
            // Both keys are required. A reply without errorText throws even when errorCode is "0",
            // and goes to the network-error path.
            String errorText = jsonObject.getString("errorText");
            // For example, {"errorCode":"0","errorText":""} posts SuccessTask, "11" opens the
            // existing-account dialog, and any other code toasts errorText.
            if ("0".equals(errorCode)) {
                fragment.handler.post(new SuccessTask(this));
                return;
            }
            if ("11".equals(jsonObject.getString("errorCode"))) {
                // 账号已存在，弹窗提示找回密码或返回登录
                fragment.handler.post(new ExistingAccountTask(this, errorText));
            } else {
                fragment.handler.post(new ErrorToastTask(this, errorText));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.handler.post(new NetworkErrorTask(this));
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onCancel() {

    }
}

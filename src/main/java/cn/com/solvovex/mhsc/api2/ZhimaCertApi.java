/*
 * Submits a Zhima real-name check for a person id, once for password recovery and once for
 * password change. Both methods post piid and app_id through the activity's HttpRequestManager,
 * sending failures to handleConnectionError and bodies to handleResponse. They differ only in the
 * endpoint: apiRoot's retrievePassword path versus secureApiRoot's xgmm path. Neither forwards
 * cancellation or completion.
 */
package cn.com.solvovex.mhsc.api2;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class ZhimaCertApi {

    private String logTag = "Debug_" + ZhimaCertApi.class.getSimpleName();
    private BaseActivity activity;

    public ZhimaCertApi(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 找回密码-芝麻认证实名校验
     */
    public void retrievePasswordZhimaCert(String piid, String app_id, final ResponseHandler.ResponseCallback callback) {
        // Recovery posts under apiRoot; certifyZhimaCert sends the same two fields under
        // secureApiRoot instead.
        String url = BaseApplication.apiRoot + "common/retrievePassword/certifyZhimaCert";
        HashMap<String, String> params = new HashMap<>();
        params.put("piid", piid);
        params.put("app_id", app_id);

        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int showDialog) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onComplete() {

            }

            // Empty, so if the request is cancelled the callback receives no call at all.
            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 修改密码-芝麻认证实名校验
     */
    public void certifyZhimaCert(String piid, String app_id, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.secureApiRoot + "xgmm/certifyZhimaCert";
        HashMap<String, String> params = new HashMap<>();
        params.put("piid", piid);
        params.put("app_id", app_id);

        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int showDialog) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onComplete() {

            }

            // Same as the recovery method: a cancelled change-password check leaves the callback
            // without a result or a cancel signal.
            @Override
            public void onCancel() {

            }
        });
    }

}

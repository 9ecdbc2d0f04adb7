/*
 * Two stateless static calls for the HSP account password: one fetches prompt text, the other asks
 * the server to reset the password. The activity is passed on each call and is used to fetch the
 * request manager and as the context for ResponseHandler. Both calls forward cancellation to the
 * callback, send connection failures to handleConnectionError and bodies to handleResponse, and
 * ignore onComplete.
 */
package cn.com.solvovex.mhsc.api2;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class HspPasswordApi {

    public static void queryPasswordTips(final BaseActivity activity, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "common/businessQuery/queryTsxx";
        HashMap<String, String> map = new HashMap<>();
        // Selects the prompt template by its code, czmm_hsp, at the queryTsxx endpoint.
        map.put("mbbh", "czmm_hsp");
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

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
        });
    }

    public static void resetHspPassword(final BaseActivity activity, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "secure/businessHandle/resetHspUserPwd";
        // Posted with an empty map rather than null, so the reset request carries no form fields
        // of its own; the endpoint sits under the secure segment of apiRoot.
        HashMap<String, String> map = new HashMap<>();
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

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
        });
    }

}

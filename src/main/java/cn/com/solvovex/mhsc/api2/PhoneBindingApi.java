/*
 * Binds, changes or rebinds a mobile number and refreshes business paths for a person id. Each of
 * the five methods posts piid, and the phone methods also post sjhm. The two Wx calls and
 * modifyPhone post under apiRoot's commonReg path, while saveResetPhone and updateResetBizPath
 * post under secureApiRoot's xgmm path. None calls setShowDialog, so each uses the dialog setting
 * the activity's manager currently holds. Connection failures go to handleConnectionError and
 * bodies to handleResponse. Cancellation and completion are not passed on, so a cancelled request
 * leaves the callback with no call at all.
 */
package cn.com.solvovex.mhsc.api2;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class PhoneBindingApi {

    /**
     * Set by the constructor; used to get the request manager and as the context for the response
     * helpers in every callback.
     */
    private BaseActivity activity;

    public PhoneBindingApi(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 手机号绑定
     *
     * @param piid     piid
     * @param phone    手机号
     * @param callback 回调
     */
    public void bindPhoneWx(String piid, String phone, final ResponseHandler.ResponseCallback callback) {
        // Binding under the commonReg path; saveResetPhone sends the same two fields to the secure
        // xgmm path instead.
        String url = BaseApplication.apiRoot + "common/commonReg/saveSjhmWx";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("piid", piid);
        params.put("sjhm", phone);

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

            // Cancellation is dropped here: callback.onCancel is not called, unlike ArticleApi, so
            // a caller waiting on this callback gets neither a result nor a cancel signal.
            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * change phone
     */
    public void modifyPhone(String piid, String phone, final ResponseHandler.ResponseCallback callback) {
        // Same fields and handling as bindPhoneWx; only the endpoint path differs.
        String url = BaseApplication.apiRoot + "common/commonReg/modifyPhone";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("piid", piid);
        params.put("sjhm", phone);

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

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 绑定新手机号
     *
     * @param piid     piid
     * @param phone    手机号
     * @param callback 回调
     */
    public void saveResetPhone(String piid, String phone, final ResponseHandler.ResponseCallback callback) {
        // Uses secureApiRoot, so the request goes to the secure base instead of apiRoot.
        String url = BaseApplication.secureApiRoot + "xgmm/saveSjhm";
        HashMap<String, String> params = new HashMap<>();
        params.put("piid", piid);
        params.put("sjhm", phone);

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

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 更新获取流水业务路径
     *
     * @param piid     piid
     * @param callback 回调
     */
    public void updateBizPathWx(String piid, final ResponseHandler.ResponseCallback callback) {
        // Sends only piid; no phone number is part of this request.
        String url = BaseApplication.apiRoot + "common/commonReg/updateBizPathWx";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("piid", piid);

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

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 更新获取流水业务路径
     *
     * @param piid     piid
     * @param callback 回调
     */
    public void updateResetBizPath(String piid, final ResponseHandler.ResponseCallback callback) {
        // The secure counterpart of updateBizPathWx: same single piid field, posted under
        // secureApiRoot's xgmm path.
        String url = BaseApplication.secureApiRoot + "xgmm/updateBizPathWx";
        HashMap<String, String> params = new HashMap<>();
        params.put("piid", piid);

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

            @Override
            public void onCancel() {

            }
        });
    }
}

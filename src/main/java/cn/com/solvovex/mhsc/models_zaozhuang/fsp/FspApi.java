/*
 * Groups four calls to the business-query endpoints: person lookup, code-item lookup, account
 * login and account registration. Each call follows the same path. It builds a URL under
 * BaseApplication.apiRoot, puts its arguments into a string map under the server's field names,
 * and posts the map through the activity-scoped HttpRequestManager. Connection errors and replies
 * go to ResponseHandler, which reports to the caller's ResponseCallback, while cancellation goes
 * straight to the callback. An instance holds only its activity, so it can serve several calls in
 * a row.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.fsp;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class FspApi {

    /**
     * Passed to HttpRequestManager and ResponseHandler so requests and their error handling are
     * tied to this activity.
     */
    private BaseActivity activity;

    private FspApi(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so instances come only from here.
     */
    public static FspApi create(BaseActivity activity) {
        return new FspApi(activity);
    }

    /**
     * 查询人员信息接口
     */
    public void queryPersonInfo(String yhzh, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "common/businessQuery/queryPerInfoByFsp";
        HashMap<String, String> params = new HashMap<>();
        // The account id is sent under yhid, the same key that logonFsp and registerAccount use
        // for it.
        params.put("yhid", yhzh);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取代码项名称接口
     *
     * @param dmlbid 代码编号
     */
    public void queryCodeByFsp(String dmlbid, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "common/businessQuery/getCodeByFsp";
        HashMap<String, String> params = new HashMap<>();
        // The code-category id goes to the server under dmbh.
        params.put("dmbh", dmlbid);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 账号登录接口
     */
    public void logonFsp(String yhzh, String mm, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "common/businessQuery/logonFsp";
        HashMap<String, String> params = new HashMap<>();
        // The credentials are posted as the form fields yhid and mm. The caller learns the result
        // only through ResponseHandler.handleResponse.
        params.put("yhid", yhzh);
        params.put("mm", mm);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 账户注册接口
     */
    public void registerAccount(String userId, String name, String password, String sfzhm, String phone, String email, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "common/businessQuery/registerAccountFromFsp";
        HashMap<String, String> params = new HashMap<>();
        // Each argument maps to one server field: userId to yhid, name to yhxm, password to mm,
        // phone to lxdh. sfzhm and email keep their own names.
        params.put("yhid", userId);
        params.put("yhxm", name);
        params.put("mm", password);
        params.put("sfzhm", sfzhm);
        params.put("lxdh", phone);
        params.put("email", email);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onComplete() {
            }
        });
    }

}

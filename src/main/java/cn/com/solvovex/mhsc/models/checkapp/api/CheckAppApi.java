/*
 * Wraps three POST queries for person information. Each one builds a parameter map and posts it
 * through HttpRequestManager with the bound activity as the request tag. Failures and JSON
 * responses go to ResponseHandler, which passes the result to the supplied callback; cancellation
 * and completion are not reported. Instances come only from getInstance, which binds a new object
 * to the given activity. The methods differ only in endpoint and parameters: a fixed rqlb with a
 * name, a caller-chosen rqlb with a name, or no parameters at all.
 */
package cn.com.solvovex.mhsc.models.checkapp.api;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CheckAppApi {
    private static String logTag = "Debug_" + CheckAppApi.class.getSimpleName();
    private BaseActivity activity;

    /**
     * Kept private so that no instance can be created without an activity.
     */
    private CheckAppApi() {}

    /**
     * Every call builds a new instance bound to the given activity and keeps none, so a later
     * caller never gets an earlier caller's activity.
     */
    public static CheckAppApi getInstance(BaseActivity activity) {
        return new CheckAppApi(activity);
    }

    private CheckAppApi(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 核对APP模块查询人员信息
     */
    public void queryCheckAppEmpInfo(String xm, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "secure/businessQuery/queryCheckAppEmpInfo";
        Map<String, String> params = new HashMap<>();
        // Fixed category value for this query; queryCheckAppJmInfo takes the same field from its
        // caller instead.
        params.put("rqlb", "A");
        params.put("xm", xm);
        HttpRequestManager requestManager = HttpRequestManager.getInstanceForActivity(activity);
        // The activity itself is the tag, so unlike the bus route query, every call from the same
        // screen shares one tag rather than one per keyword.
        requestManager.postWithTag(activity, true, url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int flags) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);

            }

            @Override
            public void onResponse2(String jsonData) {
                ResponseHandler.handleResponse(activity, jsonData, callback);
            }

            // A cancelled request reaches neither ResponseHandler nor the callback, so the caller
            // gets no answer in that case.
            @Override
            public void onCancel() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 核对APP模块按指定rqlb查询人员信息
     */
    public void queryCheckAppJmInfo(String xm, String rqlb, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "secure/businessQuery/queryCheckAppJmInfo";
        Map<String, String> params = new HashMap<>();
        // Whatever rqlb the caller passes is sent unchanged, including null, which HashMap
        // accepts.
        params.put("rqlb", rqlb);
        params.put("xm", xm);
        HttpRequestManager requestManager = HttpRequestManager.getInstanceForActivity(activity);
        requestManager.postWithTag(activity, true, url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int flags) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String jsonData) {
                ResponseHandler.handleResponse(activity, jsonData, callback);
            }

            // As in queryCheckAppEmpInfo, cancellation leaves the callback without any answer.
            @Override
            public void onCancel() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 核对APP模块查询人员信息（无查询参数）
     */
    public void queryCheckAppPerInfo(final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "secure/businessQuery/queryCheckAppPerInfo";
        // Left empty, so this request posts no fields.
        Map<String, String> params = new HashMap<>();
        HttpRequestManager requestManager = HttpRequestManager.getInstanceForActivity(activity);
        // Same tag and error handling as the other two queries; only the URL and the empty map
        // differ.
        requestManager.postWithTag(activity, true, url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int flags) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String jsonData) {
                ResponseHandler.handleResponse(activity, jsonData, callback);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}

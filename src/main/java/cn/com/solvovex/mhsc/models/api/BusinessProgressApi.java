/*
 * Issues four POST queries about business progress, each as a path under BaseApplication.apiRoot
 * plus a small form map. All of them go through post(), which sends via the activity's
 * HttpRequestManager tagged with that activity. post() routes connection failures and JSON replies
 * through ResponseHandler and passes cancellation straight to the caller. The nested
 * ResponseCallback reduces the two-argument success to a one-argument one and gives empty defaults
 * for the other events.
 */
package cn.com.solvovex.mhsc.models.api;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 办事进度查询：办件列表、办件详情（流程图片或页面）、流程图、审批进度
 */
public class BusinessProgressApi {
    /**
     * The same activity serves as the request manager's owner, the request tag and the context for
     * ResponseHandler.
     */
    private BaseActivity activity;

    public BusinessProgressApi(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 办事进度回调：onError 未覆盖时交给 onFailure
     */
    public abstract static class ResponseCallback implements ResponseHandler.ResponseCallback {
        /**
         * Subclasses implement this form; the raw body string from the interface method is dropped
         * before it is called.
         */
        public abstract void onSuccess(Response response);

        /**
         * Unless overridden, errors are forwarded to onFailure, which itself does nothing by
         * default.
         */
        public void onError(Response response) {
            onFailure(response);
        }

        public void onFailure(Response response) {
        }

        @Override
        public void onSuccess(Response response, String responseString) {
            onSuccess(response);
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * 办件列表：在办 ds_zb，办结 ds_bj
     */
    public void getProgressList(int page, int pageSize, boolean bjMode, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pageSize));
        // Page 2 with size 20 sends "2" and "20"; bjbz is "1" for finished items and "0" for those
        // in progress.
        params.put("bjbz", bjMode ? "1" : "0");
        post("secure/businessQuery/queryBusinessProgress", params, callback);
    }

    /**
     * 办件详情：dpmnhtml 页面或 data 中的 imagestream 图片
     */
    public void queryDetail(String piid, ResponseCallback callback) {
        post("secure/businessQuery/queryBusinessDetail", piid(piid), callback);
    }

    /**
     * 流程图：data 中的 imagestream
     */
    public void getFlowChart(String piid, ResponseCallback callback) {
        post("secure/businessQuery/queryBusinessFlowChart", piid(piid), callback);
    }

    /**
     * 审批进度：dplist
     */
    public void getSchedule(String piid, ResponseHandler.ResponseCallback callback) {
        // Unlike the other three, this takes the plain ResponseHandler callback, so the caller
        // also receives the raw reply text.
        post("secure/businessQuery/queryBusinessSchedule", piid(piid), callback);
    }

    /**
     * Single-entry form holding the process instance id, shared by the three per-item queries.
     */
    private static Map<String, String> piid(String piid) {
        Map<String, String> params = new HashMap<>();
        params.put("piid", piid);
        return params;
    }

    private void post(String path, Map<String, String> params, final ResponseHandler.ResponseCallback callback) {
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, true, BaseApplication.apiRoot + path, params,
                new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int errorCode) {
                        ResponseHandler.handleConnectionError(activity, call, e, callback);
                    }

                    @Override
                    public void onResponse2(String jsonString) {
                        ResponseHandler.handleResponse(activity, jsonString, callback);
                    }

                    @Override
                    public void onCancel() {
                        // Cancellation skips ResponseHandler and reaches the caller directly.
                        callback.onCancel();
                    }

                    // Nothing happens on completion; every outcome is already delivered through
                    // the three methods above.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}

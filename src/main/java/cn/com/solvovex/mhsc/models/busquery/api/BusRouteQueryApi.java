/*
 * Posts bus route queries and a usage log entry to the server through HttpRequestManager.
 * queryBusRoutes sends page, count and keyword, tags the request with the keyword, and passes
 * failures and JSON responses to ResponseHandler, which reports to the caller's callback. Between
 * calls the instance keeps one client and the last keyword, so a newer query can cancel the one
 * before it. saveUserLog posts a fixed type value through a manager it looks up on each call and
 * ignores every outcome.
 */
package cn.com.solvovex.mhsc.models.busquery.api;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 描述：公交路线查询webService请求
 */
public class BusRouteQueryApi {

    private HttpRequestManager httpClient;
    private String logTag = "Debug_" + BusRouteQueryApi.class.getSimpleName();
    private BaseActivity activity;
    /**
     * Keyword of the previous query; since each query is posted with its keyword as tag, this is
     * what cancelRequests matches on the next call.
     */
    private String lastQueryKey;

    public BusRouteQueryApi(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 公交路线查询
     */
    public void queryBusRoutes(final String queryKey, final int page, final int count, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "common/businessQuery/queryBusRoutes";

        HashMap<String, String> params = new HashMap<>();
        // Page and count go out as decimal strings; for example page 2 and count 20 become "2" and
        // "20".
        params.put("page", "" + page);//页码
        params.put("count", "" + count);//页面记录数
        params.put("keyword", queryKey);//查询关键字

        // The client is created on the first query and then reused. On later queries, requests for
        // this URL and the previous keyword are cancelled before the new one is posted.
        if (httpClient != null) {
            httpClient.cancelRequests(url, lastQueryKey);
        } else
            httpClient = HttpRequestManager.getInstanceForActivity(activity);
        // Recorded after the cancel, so the next call cancels this request and not the one before
        // it.
        lastQueryKey = queryKey;

        // Set on every call, not only when the client is first created.
        httpClient.setShowDialog(false);//不显示dialog

        httpClient.postWithTag(queryKey, false, url, params, new HttpRequestManager.HttpCallback() {

            @Override
            public void onFailure(Call call, Exception e, int flags) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse2(String jsonData) {
                ResponseHandler.handleResponse(activity, jsonData, callback);

            }

            @Override
            public void onCancel() {
                // Cancellation is forwarded to the caller, while completion is ignored here.
                callback.onCancel();
            }
        });
    }


    /**
     * 保存公交路线查询日志
     */
    public void saveUserLog() {
        String url = BaseApplication.apiRoot + "common/businessQuery/saveUserLog";
        HashMap<String, String> params = new HashMap<>();
        // The log entry carries only this fixed type code; no keyword or page data is added.
        params.put("type", "CXGJXX");

        // Looked up here instead of using the httpClient field, so logging neither creates that
        // field nor cancels a pending route query.
        HttpRequestManager requestManager = HttpRequestManager.getInstanceForActivity(activity);
        requestManager.setShowDialog(false);//不显示dialog

        // All four callbacks are empty, so a failed log post reaches neither the user nor any
        // caller.
        requestManager.postWithCallback(url, params, new HttpRequestManager.HttpCallback() {

            @Override
            public void onFailure(Call call, Exception e, int flags) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse2(String jsonData) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

}

/*
 * Sends document lookups to the server, by id or by name within a hospital, and routes each
 * outcome to the caller's ResponseHandler callback. Both methods post form fields through an
 * HttpRequestManager obtained for the activity, with the loading dialog off. Network errors and
 * server replies go through ResponseHandler, and a cancel reaches callback.onCancel. Only the name
 * search keeps state: it remembers its manager so the next name search can cancel the one before
 * it.
 */
package cn.com.solvovex.mhsc.docquery;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

public class DocumentQuery {
    private String tag = "Debug_" + DocumentQuery.class.getSimpleName();
    private BaseActivity activity;
    /**
     * Manager of the most recent name search, and null until queryDocByName first runs. The id
     * lookup never sets or reads it.
     */
    private HttpRequestManager currentRequest;

    public DocumentQuery(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 根据id查询单据
     */
    public void queryDocById(String bee_hosp_id, String doc_id, final ResponseHandler.ResponseCallback
            callback) {
        // Id lookups are not cancelled when a new one starts, so several can be in flight and
        // their callbacks may arrive in any order.
        String url = BaseApplication.apiRoot + "secure/medi/BusinessQuery/queryDocById";
        HashMap<String, String> map = new HashMap<>();
        map.put("doc_id", doc_id);
        map.put("bee_hosp_id", bee_hosp_id);

        HttpRequestManager httpRequestManager = HttpRequestManager.getInstanceForActivity(activity);
        httpRequestManager.setShowDialog(false);
        httpRequestManager.postWithCallback(url, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(okhttp3.Call call, Exception exception, int id) {
                ResponseHandler.handleConnectionError(activity, call, exception, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            // Completion is ignored, so the callback hears only through failure, response or
            // cancel.
            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }

    /**
     * 根据名称查询单据,先取消上一次未完成的查询
     */
    public void queryDocByName(String bee_hosp_id, String keyword, final ResponseHandler
            .ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "secure/medi/BusinessQuery/queryDocByName";
        HashMap<String, String> map = new HashMap<>();
        // A null or empty keyword is sent as an empty doc_name rather than left out.
        map.put("doc_name", StringUtils2.isEmptyOrNull(keyword) ? "" : keyword);
        map.put("bee_hosp_id", bee_hosp_id);

        // The cancel targets this endpoint with no tag. It must run before currentRequest is
        // replaced below, because after that the earlier search's manager is no longer held.
        if (currentRequest != null) {
            currentRequest.cancelRequests(url, null);
        }
        HttpRequestManager httpRequestManager = HttpRequestManager.getInstanceForActivity(activity);
        currentRequest = httpRequestManager;
        httpRequestManager.setShowDialog(false);
        httpRequestManager.postWithCallback(url, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(okhttp3.Call call, Exception exception, int id) {
                ResponseHandler.handleConnectionError(activity, call, exception, callback);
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
                callback.onCancel();
            }
        });
    }
}

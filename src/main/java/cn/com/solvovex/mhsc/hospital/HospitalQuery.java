/*
 * Issues hospital lookups against the secure API: a keyword-and-location nearby search, a single
 * hospital by id, that hospital's function list and a refresh of its events. Each method builds
 * form params, gets an HttpRequestManager for the activity and sends results through
 * ResponseHandler to the caller's callback, with a cancel going to callback.onCancel. Only the
 * nearby search keeps state: currentRequest and currentKeyword record the last search so the next
 * one can cancel it by tag before posting.
 */
package cn.com.solvovex.mhsc.hospital;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.baidu.mapapi.model.LatLng;

import java.util.HashMap;

public class HospitalQuery {
    private String tag = "Debug_" + HospitalQuery.class.getSimpleName();
    private BaseActivity activity;
    /**
     * Manager that sent the latest nearby search, and null before the first one. It has the same
     * HttpRequestManager type as the imported one, written out in full.
     */
    private cn.com.solvovex.mhsc.utils.HttpRequestManager currentRequest;
    /**
     * Tag of the latest nearby search, used to cancel it.
     */
    private String currentKeyword;

    public HospitalQuery(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * center must not be null, since its longitude and latitude are read directly. Each coordinate
     * is sent as its decimal text, so 116.4 becomes "116.4".
     */
    public void queryHospitalsNearby(String keyword, LatLng center, int pageSize, int
            pageNumber, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.secureApiRoot + "medi/BusinessQuery/queryHospital";
        HashMap<String, String> params = new HashMap<>();
        // Normalizing first matters: the same empty string is both the post tag and the saved
        // currentKeyword, so a later cancel matches a search made with a null keyword.
        keyword = StringUtils2.isEmptyOrNull(keyword) ? "" : keyword;
        params.put("keywords", keyword);
        params.put("longitude", center.longitude + "");
        params.put("latitude", center.latitude + "");
        // The cancel uses the previous search's keyword as tag, the same tag postWithTag set for it.
        // It must run before the new post, on the manager that issued the previous search.
        if (currentRequest != null) {
            currentRequest.cancelRequests(url, currentKeyword);
        }
        cn.com.solvovex.mhsc.utils.HttpRequestManager requestManager = cn.com.solvovex.mhsc.utils.HttpRequestManager.getInstanceForActivity(activity);
        currentRequest = requestManager;
        // Saved only after the cancel above has used the old value. Swapping these steps would
        // cancel with the new tag and miss the previous search.
        currentKeyword = keyword;
        requestManager.setShowDialog(false);
        requestManager.postWithTag(keyword, false, url, params, new cn.com.solvovex
                .mhsc.utils.HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(okhttp3.Call call, Exception exception, int id) {
                ResponseHandler.handleConnectionError(activity, call, exception, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            // Completion is ignored, so the callback learns the outcome only from failure,
            // response or cancel.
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
     * 查询医院
     */
    public void queryHospitalById(String hospitalId, final ResponseHandler.ResponseCallback
            callback) {

        // Lookup by bee_hosp_id with no cancel of earlier calls, so concurrent lookups each report
        // to their own callback.
        String url = BaseApplication.secureApiRoot + "medi/BusinessQuery/queryHospitalByHospId";
        HashMap<String, String> params = new HashMap<>();
        params.put("bee_hosp_id", hospitalId);

        // setShowDialog is not called here or in queryHospitalFunctions, so whatever dialog
        // setting the manager has applies.
        cn.com.solvovex.mhsc.utils.HttpRequestManager requestManager = cn.com.solvovex.mhsc.utils.HttpRequestManager.getInstanceForActivity(activity);

        requestManager.postWithCallback(url, params, new cn.com.solvovex
                .mhsc.utils.HttpRequestManager.HttpCallback() {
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

    /**
     * 查询医院功能
     */
    public void queryHospitalFunctions(String hospitalId, final ResponseHandler.ResponseCallback
            callback) {
        // Same shape as queryHospitalById but against the function endpoint, and the caller's
        // callback receives the handled response.
        String url = BaseApplication.secureApiRoot + "medi/BusinessQuery/queryHospitalFunction";
        HashMap<String, String> params = new HashMap<>();
        params.put("bee_hosp_id", hospitalId);

        cn.com.solvovex.mhsc.utils.HttpRequestManager requestManager = cn.com.solvovex.mhsc.utils.HttpRequestManager.getInstanceForActivity(activity);

        requestManager.postWithCallback(url, params, new cn.com.solvovex
                .mhsc.utils.HttpRequestManager.HttpCallback() {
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

    /**
     * 刷新事件
     */
    public void refreshHospitalEvents(String hospId, final ResponseHandler.ResponseCallback
            callback) {
        // Refreshes events for one hospital with the dialog off. The id goes out as bee_hosp_id,
        // as in the other by-id calls.
        String url = BaseApplication.secureApiRoot + "medi/BusinessQuery/refreshPersonInHospEvents";
        HashMap<String, String> map = new HashMap<>();
        map.put("bee_hosp_id", hospId);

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

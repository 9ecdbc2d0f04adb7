/*
 * Wraps the medicine catalogue lookups of the business-query API, each bound to the activity given
 * to getInstance. Every method builds a string parameter map, posts it with postWithTag for that
 * activity and forwards the outcome unchanged to the caller's callback. Connection errors go
 * through ResponseHandler.handleConnectionError, replies through ResponseHandler.handleResponse,
 * and cancellation goes straight to onCancel, while onComplete is ignored. The methods share no
 * state besides the activity and can be called in any order.
 */
package cn.com.solvovex.mhsc.medicine;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MedicineQuery {
    private BaseActivity activity;
    private static String logTag = "Debug_" + MedicineQuery.class.getSimpleName();

    private MedicineQuery() {
    }

    private MedicineQuery(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Creates a new instance on every call, so each caller is bound to the activity it passes in.
     */
    public static MedicineQuery getInstance(BaseActivity activity) {
        return new MedicineQuery(activity);
    }

    /**
     * Drug items are the mllb "001" listing of queryMediItems; page and pageCount are sent as
     * given, without validation.
     */
    public void queryDrugItems(String keyword, String page, String pageCount, ResponseHandler.ResponseCallback callback) {
        String urlPath = BaseApplication.apiRoot + "common/businessQuery/queryMediItems";
        Map<String, String> params = new HashMap<>();
        // Appending "" turns a null argument into the text "null", so a null keyword is sent as
        // the literal string "null" rather than left out.
        params.put("page", page + "");
        params.put("count", pageCount + "");
        params.put("mllb", "001");
        params.put("keyword", keyword + "");
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, true, urlPath, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                // Connection failures are handed to ResponseHandler together with the caller's
                // callback, which then decides what reaches the caller.
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse2(String responseBody) {
                ResponseHandler.handleResponse(activity, responseBody, callback);
            }

            @Override
            public void onCancel() {
                // Cancellation is passed straight to the caller without going through
                // ResponseHandler.
                callback.onCancel();
            }
        });
    }

    /**
     * Uses the same endpoint and parameters as queryDrugItems and differs only in mllb "002"; the
     * order of the puts does not matter in a HashMap.
     */
    public void queryConsumableItems(String keyword, String page, String pageCount, ResponseHandler.ResponseCallback callback) {
        String urlPath = BaseApplication.apiRoot + "common/businessQuery/queryMediItems";
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("count", pageCount + "");
        params.put("keyword", keyword + "");
        params.put("mllb", "002");
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, true, urlPath, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse2(String responseBody) {
                ResponseHandler.handleResponse(activity, responseBody, callback);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }

    /**
     * Queries medical organisations filtered by keyword, region code (xzqhdm) and organisation
     * type (jglx), paged the same way as the item queries.
     */
    public void queryMedicineOrgs(String keyword, String regionCode, String orgType, String page, String pageCount,
                                  ResponseHandler.ResponseCallback callback) {
        String urlPath = BaseApplication.apiRoot + "common/businessQuery/queryMediOrga";
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("count", pageCount + "");
        params.put("keyword", keyword + "");
        // Unlike the other values, orgType and regionCode are put without appending "", so a null
        // stays null in the map instead of becoming "null".
        params.put("jglx", orgType);
        params.put("xzqhdm", regionCode);
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, true, urlPath, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse2(String responseBody) {
                ResponseHandler.handleResponse(activity, responseBody, callback);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }

    /**
     * Requests the code table selected by dmbh "XZQHDM" from queryXzqhdm, with no other parameters
     * and no paging.
     */
    public void getCode(ResponseHandler.ResponseCallback callback) {
        String urlPath = BaseApplication.apiRoot + "common/businessQuery/queryXzqhdm";
        Map<String, String> params = new HashMap<>();
        params.put("dmbh", "XZQHDM");
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, true, urlPath, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse2(String responseBody) {
                ResponseHandler.handleResponse(activity, responseBody, callback);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }
}

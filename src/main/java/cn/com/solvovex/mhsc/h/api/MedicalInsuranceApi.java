/*
 * Three medical insurance queries (visit records, account entries, payments) posted to
 * BaseApplication.secureApiRoot through HttpRequestManager.postWithCallback. Each query builds a
 * form and wraps the caller's ResponseHandler.ResponseCallback in an anonymous HttpCallback.
 * Cancellation goes straight to the caller, network failures go to
 * ResponseHandler.handleConnectionError, and a received body is logged under TAG and then handed
 * to ResponseHandler.handleResponse for parsing. onComplete is left empty, so any completion
 * handling belongs in those paths.
 */
package cn.com.solvovex.mhsc.h.api;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.Logger;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class MedicalInsuranceApi {

    private static final String TAG = "Debug_" + MedicalInsuranceApi.class.getSimpleName();

    /**
     * The start and end dates are sent as qsrq and zzrq exactly as passed. No format check happens
     * here, and null arguments become null values in the map.
     */
    public static void queryVisitInfo(final BaseActivity activity, String kssj, String jzsj, final ResponseHandler.ResponseCallback callback) {
        final String fullUrl = BaseApplication.secureApiRoot + "businessQuery/queryCxylJzxx";

        HashMap<String, String> params = new HashMap<>();
        params.put("qsrq", kssj);
        params.put("zzrq", jzsj);

        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(fullUrl, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                // The full response body is logged at debug level before it is parsed.
                Logger.debug(TAG, response);
                ResponseHandler.handleResponse(activity, response, callback);
            }
        });
    }

    /**
     * Paging numbers become strings by concatenation, for example page 2 and count 20 post "2" and
     * "20".
     */
    public static void queryAccountInfo(final BaseActivity activity, int page, int count, final ResponseHandler.ResponseCallback callback) {
        final String fullUrl = BaseApplication.secureApiRoot + "businessQuery/queryMediAccountInfo";

        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("count", "" + count);


        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(fullUrl, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                Logger.debug(TAG, response);
                ResponseHandler.handleResponse(activity, response, callback);
            }
        });
    }

    /**
     * Uses the same qsrq and zzrq date keys as queryVisitInfo, so both accept dates in the same
     * form.
     */
    public static void queryPayInfo(final BaseActivity activity, String kssj, String zzsj, final ResponseHandler.ResponseCallback callback) {
        final String fullUrl = BaseApplication.secureApiRoot + "businessQuery/queryMediPayInfo";

        HashMap<String, String> params = new HashMap<>();
        params.put("qsrq", kssj);
        params.put("zzrq", zzsj);

        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(fullUrl, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                Logger.debug(TAG, response);
                ResponseHandler.handleResponse(activity, response, callback);
            }
        });
    }
}

/*
 * Wraps five payment server calls. Each one builds a map of string form fields and posts it to a
 * path under BaseApplication.secureApiRoot through the HttpRequestManager for the calling
 * activity. The outcome goes back to the caller through ResponseHandler. A cancel is forwarded
 * straight to the caller's callback, while connection failures and raw response bodies go to
 * ResponseHandler together with the activity; completion is ignored. Several calls add the current
 * id from AppPreferences as prid, read when the request is built. Four methods are static, but
 * getPatientAccountInfo needs a PaymentApi instance.
 */
package cn.com.solvovex.mhsc.payment.request;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class PaymentApi {
    /**
     * Log tag built from the simple class name, giving Debug_PaymentApi.
     */
    private String tag = "Debug_" + PaymentApi.class.getSimpleName();


    /**
     * Asks the server to abandon payment of the order named by sorderid and sordertype. Nothing is
     * returned; the result reaches the caller only through callback.
     */
    public static void abortPay(final BaseActivity activity, String sorderid, String sordertype, final ResponseHandler.ResponseCallback callback) {
        // The path has no leading slash, so secureApiRoot has to supply the separator.
        String url = BaseApplication.secureApiRoot + "medi/adpay/abortPayBySorderid";
        HashMap<String, String> params = new HashMap<>();
        // prid is read from AppPreferences each time this runs, so it is the id that is current
        // when the request is built, not when the answer comes back.
        params.put("prid", AppPreferences.getCurrentId());
        params.put("sorderid", sorderid);
        params.put("sordertype", sordertype);
        // The same activity is used both to obtain the manager and to hand to ResponseHandler, so
        // failures and responses are handled for the screen that started the request.
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onCancel() {
                // A cancelled request skips ResponseHandler and is passed to the caller unchanged.
                callback.onCancel();
            }

            @Override
            public void onFailure(Call call, Exception e, int requestCode) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            // Completion needs no work here; the caller learns the outcome from the cancel,
            // failure or response path.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches a payment URL for an order. Unlike abortPay, it sends no prid, only the three given
     * fields.
     */
    public static void queryPayUrl(final BaseActivity activity, String sorderid, String selfpayflag, String yhdm, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.secureApiRoot + "medi/adpay/queryPayUrl";
        HashMap<String, String> params = new HashMap<>();
        params.put("selfpayflag", selfpayflag);
        params.put("sorderid", sorderid);
        params.put("yhdm", yhdm);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onFailure(Call call, Exception e, int requestCode) {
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

    /**
     * Asks for the payment state of an order by sorderid and the current prid. needDialog is
     * handed to the manager's setShowDialog before posting.
     */
    public static void queryPaymentState(final BaseActivity activity, String sorderid, boolean needDialog, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.secureApiRoot + "medi/yycz/queryPaymentState";
        HashMap<String, String> params = new HashMap<>();
        params.put("sorderid", sorderid);
        params.put("prid", AppPreferences.getCurrentId());
        HttpRequestManager httpRequestManager = HttpRequestManager.getInstanceForActivity(activity);
        // The flag must be set before postWithCallback to affect this request. The other methods
        // here never call setShowDialog, so they run with whatever setting the manager already
        // holds.
        httpRequestManager.setShowDialog(needDialog);
        httpRequestManager.postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onFailure(Call call, Exception e, int requestCode) {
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

    /**
     * Submits a recharge from the patient and hospital fields plus the amount string zje, all sent
     * as given without checks. prid is added from AppPreferences.
     */
    public static void recharge(final BaseActivity activity, String brbh, String jzkh, String sfzhm, String xm, String bee_hosp_id, String bee_hosp_name, String zje, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.secureApiRoot + "medi/yycz/recharge";
        HashMap<String, String> params = new HashMap<>();
        params.put("brbh", brbh);
        params.put("jzkh", jzkh);
        params.put("prid", AppPreferences.getCurrentId());
        params.put("sfzhm", sfzhm);
        params.put("xm", xm);
        params.put("bee_hosp_id", bee_hosp_id);
        params.put("bee_hosp_name", bee_hosp_name);
        params.put("zje", zje);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onFailure(Call call, Exception e, int requestCode) {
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

    /**
     * This is an instance method, unlike the others, so callers need a PaymentApi object. It sends
     * bee_hosp_id with the current prid.
     */
    public void getPatientAccountInfo(final BaseActivity activity, String bee_hosp_id, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.secureApiRoot + "medi/yycz/getPatientAccountInfo";
        HashMap<String, String> params = new HashMap<>();
        params.put("bee_hosp_id", bee_hosp_id);
        params.put("prid", AppPreferences.getCurrentId());
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onFailure(Call call, Exception e, int requestCode) {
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

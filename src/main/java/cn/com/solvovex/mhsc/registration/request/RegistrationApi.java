/*
 * Wraps the registration server calls for one activity. The constructor stores that activity, and
 * each method builds a string map of form fields and posts it through the HttpRequestManager for
 * that activity. Results go back to the caller's ResponseCallback through ResponseHandler. A
 * cancel is forwarded straight to the callback, connection failures and raw bodies go through
 * ResponseHandler with the activity, and completion does nothing. Most calls add the current prid
 * from AppPreferences. queryDeptList and getTodaySchedule also send the ability key and value
 * taken from ReservationApi. getPatientAccountInfo takes its own activity argument instead of the
 * stored one.
 */
package cn.com.solvovex.mhsc.registration.request;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.nymph.reservation.handles.ReservationApi;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class RegistrationApi {
    /**
     * Log tag built from the simple class name, giving Debug_RegistrationApi.
     */
    private String tag = "Debug_" + RegistrationApi.class.getSimpleName();
    /**
     * Used by every request except getPatientAccountInfo, both to get the HttpRequestManager and
     * to pass to ResponseHandler. It is fixed at construction, so an instance serves one screen.
     */
    private BaseActivity activity;

    /**
     * Only keeps the reference; no request is made here.
     */
    public RegistrationApi(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Abandons payment of a registration order. It uses the same endpoint as PaymentApi.abortPay,
     * but sordertype is always register, and evid is sent along with the order id and current
     * prid.
     */
    public void abortRegisterPay(String sorderid, String evid,final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.secureApiRoot + "medi/adpay/abortPayBySorderid";
        HashMap<String, String> params = new HashMap<>();
        params.put("sorderid", sorderid);
        params.put("sordertype", "register");
        params.put("evid",evid);
        params.put("prid", AppPreferences.getCurrentId());
        // The overrides come in a different order than in PaymentApi, but the routing is the same:
        // failure and response go through ResponseHandler, and cancel goes straight to the
        // callback.
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int requestCode) {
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

            // No completion work; the caller hears only the three routed events.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the hospital id, the current prid and the ability pair from ReservationApi.
     */
    public void queryDeptList(String bee_hosp_id,final ResponseHandler.ResponseCallback callback) {
        // The address is built from apiRoot with secure/ written into the path, whereas the other
        // methods start from secureApiRoot. The two give the same address only if secureApiRoot
        // equals apiRoot followed by secure/.
        String url = BaseApplication.apiRoot + "secure/medi/yygh/queryDeptList";
        HashMap<String, String> params = new HashMap<>();
        params.put("prid", AppPreferences.getCurrentId());
        params.put("bee_hosp_id", bee_hosp_id);
        // Both key and value come from ReservationApi constants, so changing them there changes
        // what this request and getTodaySchedule send.
        params.put(ReservationApi.abilityKey, ReservationApi.registerAbility);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int requestCode) {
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
     * The activity parameter shadows the field, so the manager lookup and ResponseHandler here use
     * the argument, not the activity given to the constructor.
     */
    public void getPatientAccountInfo(final BaseActivity activity, String bee_hosp_id,final ResponseHandler.ResponseCallback callback) {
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

    /**
     * Sends the hospital and department ids with prid and the same ability pair that queryDeptList
     * adds.
     */
    public void getTodaySchedule(String bee_hosp_id, String dept_id,final  ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.secureApiRoot + "medi/yygh/getTodaySchedule";
        HashMap<String, String> params = new HashMap<>();
        params.put("prid", AppPreferences.getCurrentId());
        params.put("bee_hosp_id", bee_hosp_id);
        params.put("dept_id", dept_id);
        params.put(ReservationApi.abilityKey, ReservationApi.registerAbility);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int requestCode) {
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
     * Creates a registration order from thirteen caller strings plus prid, making fourteen map
     * entries. Each value is put under its own name and sent unchecked. HashMap accepts null
     * values, so a null argument becomes a null entry, and its encoding is left to
     * HttpRequestManager.
     */
    public void ghRecharge(String bee_hosp_id, String bee_hosp_name, String dept_name, String doctor_name,
                           String rsrc_type, String zje, String jzkh, String objectid, String dept_id,
                           String doctor_id, String day_type, String hysj, String sordertype, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.secureApiRoot + "medi/yygh/ghRecharge";
        HashMap<String, String> params = new HashMap<>();
        params.put("prid", AppPreferences.getCurrentId());
        params.put("bee_hosp_id", bee_hosp_id);
        params.put("bee_hosp_name", bee_hosp_name);
        params.put("dept_name", dept_name);
        params.put("doctor_name", doctor_name);
        params.put("rsrc_type", rsrc_type);
        params.put("zje", zje);
        params.put("jzkh", jzkh);
        params.put("objectid", objectid);
        params.put("dept_id", dept_id);
        params.put("doctor_id", doctor_id);
        params.put("day_type", day_type);
        params.put("hysj", hysj);
        // Here sordertype comes from the caller, whereas abortRegisterPay always sends register.
        params.put("sordertype", sordertype);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int requestCode) {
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
     * Fetches notices for a hospital. Only bee_hosp_id is sent, with no prid.
     */
    public void queryBeeHospNotice(String bee_hosp_id,final  ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.secureApiRoot + "medi/personevent/queryBeeHospNotice";
        HashMap<String, String> params = new HashMap<>();
        params.put("bee_hosp_id", bee_hosp_id);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int requestCode) {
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
     * Sends the same fields to the same endpoint as PaymentApi.queryPayUrl, but uses the stored
     * activity. No prid is sent.
     */
    public void queryPayUrl(String sorderid, String selfpayflag, String yhdm,final  ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.secureApiRoot + "medi/adpay/queryPayUrl";
        HashMap<String, String> params = new HashMap<>();
        params.put("selfpayflag", selfpayflag);
        params.put("sorderid", sorderid);
        params.put("yhdm", yhdm);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int requestCode) {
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
     * Asks for the payment state of a registration order by sorderid and evid, plus the current
     * prid. isShowDialog sets the manager's dialog flag for this request.
     */
    public void queryGhPaymentState(String sorderid, String evid, boolean isShowDialog,final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.secureApiRoot + "medi/yygh/queryGhPaymentState";
        HashMap<String, String> params = new HashMap<>();
        params.put("sorderid", sorderid);
        params.put("evid", evid);
        params.put("prid", AppPreferences.getCurrentId());
        HttpRequestManager httpRequestManager = HttpRequestManager.getInstanceForActivity(activity);
        // The flag must be set before posting so this request uses it. The other methods in this
        // class never touch it, so they run with whatever value the manager currently holds.
        httpRequestManager.setShowDialog(isShowDialog);
        httpRequestManager.postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int requestCode) {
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
     * Sends only evid to the update endpoint, with no prid.
     */
    public void registeredUpdateEvid(String evid,final  ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.secureApiRoot + "medi/personevent/registeredUpdateEvid";
        HashMap<String, String> params = new HashMap<>();
        params.put("evid", evid);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int requestCode) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onCancel() {
                // A cancel bypasses ResponseHandler, so the caller must handle it directly.
                callback.onCancel();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

/*
 * Wraps the payment and event-record server endpoints. Each method builds a form of string
 * parameters, appends an endpoint path to BaseApplication.secureApiRoot, and posts it through an
 * HttpRequestManager obtained for the owning activity. Every method routes results the same way:
 * connection failures go to ResponseHandler.handleConnectionError, response bodies go to
 * ResponseHandler.handleResponse, and cancellation goes straight to the caller's onCancel, while
 * onComplete does nothing. Only calculatePayment keeps its helper in a field and cancels its own
 * earlier request before sending again. Some methods take prid from the caller and others read it
 * from AppPreferences.getCurrentId().
 */
package cn.com.solvovex.mhsc.payment.bridge;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.HttpRequestManager.HttpCallback;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ResponseHandler.ResponseCallback;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class PaymentApi {
    private String tag = "Debug_" + PaymentApi.class.getSimpleName();
    /**
     * Used both to obtain each request helper and as the context handed to ResponseHandler for
     * every result.
     */
    private BaseActivity activity;
    /**
     * Only calculatePayment reads or writes this field. It is null until that method's first call
     * and is reused afterwards. The other methods declare a local variable of the same name, which
     * shadows it, so they never touch it.
     */
    private HttpRequestManager requestHelper = null;

    public PaymentApi(BaseActivity activity) {
        this.activity = activity;
    }

    // 中止缴费交易
    public void abortPayment(String sorderId, final ResponseCallback callback) {
        // The sordertype value "adpay" is fixed here; callers supply only the order id.
        String url = BaseApplication.secureApiRoot + "medi/adpay/abortPayBySorderid";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sorderid", sorderId);
        params.put("sordertype", "adpay");

        // A helper is fetched on every call. Nothing earlier is cancelled, and setShowDialog is
        // not called here, so the dialog behaviour is whatever the helper already carries.
        HttpRequestManager requestHelper = HttpRequestManager.getInstanceForActivity(activity);
        requestHelper.postWithCallback(url, params, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                // Failures are not reported here. The call, the exception, the activity and the
                // caller's callback are handed to ResponseHandler, which decides what the caller
                // receives.
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String responseContent) {
                // The raw body string is passed on unparsed. ResponseHandler.handleResponse is
                // what turns it into calls on the caller's callback.
                ResponseHandler.handleResponse(activity, responseContent, callback);
            }

            @Override
            public void onCancel() {
                // Cancellation bypasses ResponseHandler and reaches the caller directly.
                callback.onCancel();
            }

            // Completion needs no work: the caller learns the outcome only through the three
            // methods above.
            @Override
            public void onComplete() {

            }
        });
    }

    // 用于计算需要支付的费用
    public void calculatePayment(String prid, String beeHospId, String objectIds, final ResponseCallback callback) {
        // This is the only method whose helper survives between calls, so repeated calculations
        // share one helper.
        String url = BaseApplication.secureApiRoot + "medi/adpay/calculatePayment";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("prid", prid);
        params.put("bee_hosp_id", beeHospId);
        params.put("objectids", objectIds);

        // On the first call the helper is fetched and stored. On later calls, any still-pending
        // request to this same URL is cancelled first, so at most one calculation from this
        // instance is outstanding and a stale result cannot arrive after a newer request.
        if (requestHelper == null) {
            requestHelper = HttpRequestManager.getInstanceForActivity(activity);
        } else {
            requestHelper.cancelRequests(url, null);
        }
        // This is set on every call because the stored helper is shared: a loading dialog is shown
        // for each calculation.
        requestHelper.setShowDialog(true);
        requestHelper.postWithCallback(url, params, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String responseContent) {
                ResponseHandler.handleResponse(activity, responseContent, callback);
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

    // 用于生成缴费订单
    public void createSOrder(String prid, String zje, String objectIdList, String beeHospId, String beeHospName, final ResponseCallback callback) {
        // Creates the order whose id (sorderid) the later calls queryPayUrl, queryPaymentState and
        // abortPayment take as input.
        String url = BaseApplication.secureApiRoot + "medi/adpay/createSOrder";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("prid", prid);
        params.put("zje", zje);
        // The key here is objectid_list, while calculatePayment sends its list under objectids, so
        // the two forms are not interchangeable.
        params.put("objectid_list", objectIdList);
        params.put("bee_hosp_id", beeHospId);
        params.put("bee_hosp_name", beeHospName);

        HttpRequestManager requestHelper = HttpRequestManager.getInstanceForActivity(activity);
        requestHelper.postWithCallback(url, params, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String responseContent) {
                ResponseHandler.handleResponse(activity, responseContent, callback);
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
     * prid is not a parameter. It comes from AppPreferences, so the query follows whichever person
     * TrusteePopup.fetchTrustList or other code last stored as current.
     */
    public void getPatientAccountInfo(String beeHospId, final ResponseCallback callback) {
        String url = BaseApplication.secureApiRoot + "medi/yycz/getPatientAccountInfo";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("bee_hosp_id", beeHospId);
        params.put("prid", AppPreferences.getCurrentId());
        HttpRequestManager requestHelper = HttpRequestManager.getInstanceForActivity(activity);
        requestHelper.postWithCallback(url, params, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String responseContent) {
                ResponseHandler.handleResponse(activity, responseContent, callback);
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
     * Pages through pay records for the current person, whose prid is read from AppPreferences
     * rather than passed in.
     */
    public void getPayRecordList(String beeHospId, String month, String recordType, int num, int count, final ResponseCallback callback) {
        String url = BaseApplication.secureApiRoot + "medi/personevent/getPayRecordList";
        String prid = AppPreferences.getCurrentId();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("bee_hosp_id", beeHospId);
        params.put("prid", prid);
        // The int paging arguments are sent as decimal text; for example num 1 and count 20 become
        // "1" and "20".
        params.put("num", num + "");
        params.put("count", count + "");
        params.put("month", month);
        params.put("record_type", recordType);
        HttpRequestManager requestHelper = HttpRequestManager.getInstanceForActivity(activity);
        requestHelper.postWithCallback(url, params, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String responseContent) {
                ResponseHandler.handleResponse(activity, responseContent, callback);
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

    // 业务查询获取缴费过程数据:按台帐ID获取缴费过程数据
    public void queryJfsqdList(String beeHospId, String objectId, String prid, final ResponseCallback callback) {
        // This posts to the same endpoint with the same three keys as queryJfsqdListByObject; only
        // the order of the method's arguments differs.
        String url = BaseApplication.secureApiRoot + "medi/adpay/queryJfsqdList";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("bee_hosp_id", beeHospId);
        params.put("objectid", objectId);
        params.put("prid", prid);
        HttpRequestManager requestHelper = HttpRequestManager.getInstanceForActivity(activity);
        requestHelper.postWithCallback(url, params, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String responseContent) {
                ResponseHandler.handleResponse(activity, responseContent, callback);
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
     * Unlike getPayRecordList, prid comes from the caller here. All six identifiers are sent as
     * given under their own keys.
     */
    public void getPersonEventInfo(String evid, String brbh, String jzkh, String prid, String objectId, String beeHospId, final ResponseCallback callback) {
        String url = BaseApplication.secureApiRoot + "medi/personevent/getPersonEventInfo";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("evid", evid);
        params.put("prid", prid);
        params.put("brbh", brbh);
        params.put("jzkh", jzkh);
        params.put("objectid", objectId);
        params.put("bee_hosp_id", beeHospId);
        HttpRequestManager requestHelper = HttpRequestManager.getInstanceForActivity(activity);
        requestHelper.postWithCallback(url, params, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String responseContent) {
                ResponseHandler.handleResponse(activity, responseContent, callback);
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

    // 判断同一个人，在同一个流程中，同一个台账是否有未处理完的任务
    public void hasRunningProcess(String pdid, String prid, String adviceId, final ResponseCallback callback) {
        // PaymentDispatcher calls this with pdid "adpay" and passes the objectid from its JSON as
        // adviceId, which is sent under the key adviceid.
        String url = BaseApplication.secureApiRoot + "medi/adpay/hasRunningProcess";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pdid", pdid);
        params.put("adviceid", adviceId);
        params.put("prid", prid);
        HttpRequestManager requestHelper = HttpRequestManager.getInstanceForActivity(activity);
        requestHelper.postWithCallback(url, params, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String responseContent) {
                ResponseHandler.handleResponse(activity, responseContent, callback);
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

    // 业务查询获取缴费过程数据：按objectid获取缴费过程数据
    public void queryJfsqdListByObject(String prid, String beeHospId, String objectId, final ResponseCallback callback) {
        // The arguments are ordered prid, beeHospId, objectId, unlike queryJfsqdList; mixing the
        // two orders would silently send values under the wrong keys.
        String url = BaseApplication.secureApiRoot + "medi/adpay/queryJfsqdList";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("prid", prid);
        params.put("objectid", objectId);
        params.put("bee_hosp_id", beeHospId);
        HttpRequestManager requestHelper = HttpRequestManager.getInstanceForActivity(activity);
        requestHelper.postWithCallback(url, params, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String responseContent) {
                ResponseHandler.handleResponse(activity, responseContent, callback);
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

    // 获取支付的url。
    public void queryPayUrl(String sorderId, String selfPayFlag, String type, final ResponseCallback callback) {
        // The type argument is sent under the key yhdm, and selfPayFlag under selfpayflag, both
        // passed through unchanged.
        String url = BaseApplication.secureApiRoot + "medi/adpay/queryPayUrl";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("selfpayflag", selfPayFlag);
        params.put("sorderid", sorderId);
        params.put("yhdm", type);
        HttpRequestManager requestHelper = HttpRequestManager.getInstanceForActivity(activity);
        requestHelper.postWithCallback(url, params, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String responseContent) {
                ResponseHandler.handleResponse(activity, responseContent, callback);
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

    // 读取缴费项目的费用信息
    public void queryPaymentDetail(String beeHospId, String objectId, String prid, final ResponseCallback callback) {
        // Like the others, this path has no leading "/". It is appended to secureApiRoot as is.
        String url = BaseApplication.secureApiRoot + "medi/BusinessQuery/queryPaymentDetail";
        // The three keys match queryJfsqdList, but they post to a different endpoint path.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("bee_hosp_id", beeHospId);
        params.put("objectid", objectId);
        params.put("prid", prid);
        HttpRequestManager requestHelper = HttpRequestManager.getInstanceForActivity(activity);
        requestHelper.postWithCallback(url, params, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String responseContent) {
                ResponseHandler.handleResponse(activity, responseContent, callback);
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

    // 向实时缴费后台发送查询实时缴费结果的请求
    public void queryPaymentState(String sorderId, boolean isShowLoadingDialog, final ResponseCallback callback) {
        // Only the order id is sent; the server looks up the payment result from it.
        String url = BaseApplication.secureApiRoot + "medi/adpay/queryPaymentState";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sorderid", sorderId);
        HttpRequestManager requestHelper = HttpRequestManager.getInstanceForActivity(activity);
        // The caller chooses whether a loading dialog appears, for example false to check the
        // state without blocking the screen.
        requestHelper.setShowDialog(isShowLoadingDialog);
        requestHelper.postWithCallback(url, params, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String responseContent) {
                ResponseHandler.handleResponse(activity, responseContent, callback);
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

    // 标记事件的查看状态
    public void markEventViewed(String evid, final ResponseCallback callback) {
        // Marks a single event by its evid alone, with no prid or hospital id.
        String url = BaseApplication.secureApiRoot + "medi/personevent/updateViewedById";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("evid", evid);
        HttpRequestManager requestHelper = HttpRequestManager.getInstanceForActivity(activity);
        requestHelper.postWithCallback(url, params, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String responseContent) {
                ResponseHandler.handleResponse(activity, responseContent, callback);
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
     * Marks events by hospital for the current person, whose prid is taken from AppPreferences
     * rather than passed in.
     */
    public void markViewedByBeeHospId(String beeHospId, final ResponseCallback callback) {
        String url = BaseApplication.secureApiRoot + "medi/personevent/updateViewedByBeeHospId";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("bee_hosp_id", beeHospId);
        params.put("prid", AppPreferences.getCurrentId());
        HttpRequestManager requestHelper = HttpRequestManager.getInstanceForActivity(activity);
        requestHelper.postWithCallback(url, params, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String responseContent) {
                ResponseHandler.handleResponse(activity, responseContent, callback);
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

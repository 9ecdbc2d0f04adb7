/*
 * Wraps each hospital-stay payment endpoint under BaseApplication.secureApiRoot in one method.
 * Each method fills a string-to-string parameter map, posts it through the HttpRequestManager
 * obtained for the owning activity, and routes the outcome back to the caller's
 * ResponseHandler.ResponseCallback. Every method builds the same HttpCallback: connection failures
 * go to ResponseHandler.handleConnectionError, response text goes to
 * ResponseHandler.handleResponse, cancellation goes straight to callback.onCancel, and completion
 * is ignored. The only shared state is the activity and the ability name and code pair. All
 * methods return void, so results reach the caller only through the callback.
 */
package cn.com.solvovex.mhsc.nymph.hospitalization.handles;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 功能：住院缴费服务
 */

public class HospitalizationPayService {
    private String tag = "Debug_" + HospitalizationPayService.class.getSimpleName();

    /**
     * Key and value of an extra parameter pair, sent as rainbow_ability=BeHospAbility by the
     * medi/yyzy calls except queryPaymentState. abortPay and queryPayUrl on medi/adpay never send
     * it.
     */
    private String abilityName = "rainbow_ability";
    private String abilityCode = "BeHospAbility";
    private BaseActivity activity;

    /**
     * The activity is kept for the life of the service. It selects the HttpRequestManager instance
     * and is passed to ResponseHandler with every outcome, so callbacks act in that activity's
     * context.
     */
    public HospitalizationPayService(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Posts to medi/adpay/abortPayBySorderid for order sorderid. The sordertype parameter is fixed
     * to DepositRecharge rather than taken from the caller.
     */
    public void abortPay(String prid, String sorderid, final ResponseHandler.ResponseCallback callback) {
        final String url = BaseApplication.secureApiRoot + "medi/adpay/abortPayBySorderid";
        // HashMap accepts null values, so a null argument is stored as a null entry and is left to
        // HttpRequestManager to handle.
        HashMap<String, String> params = new HashMap<>();

        params.put("sorderid", sorderid);
        params.put("prid", prid);
        params.put("sordertype", "DepositRecharge");

        // Each outcome is forwarded together with the activity. Nothing is done on completion, so
        // any end-of-request work has to live in the caller's callback.
        HttpRequestManager.HttpCallback httpCallback = new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int statusCode) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String responseText) {
                ResponseHandler.handleResponse(activity, responseText, callback);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onComplete() {

            }
        };

        // Posts through the manager for this activity with whatever dialog setting it currently
        // holds; only queryPaymentState calls setShowDialog.
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, httpCallback);
    }

    /**
     * 交纳预存款
     *
     * @param zje             预存的金额
     * @param bee_hosp_name   医院名称
     * @param sfzhm           身份证号码
     * @param xm              姓名
     */

    public void depositRecharge(String evid, String prid, String bee_hosp_id, String objectid,
                                String bee_hosp_name, String sfzhm, String xm,
                                String zje, String zyh, final ResponseHandler.ResponseCallback
                                        callback) {
        // Posts the deposit order request to medi/yyzy/depositRecharge; the deposit screen reads
        // sorderid, selfpayflag and the yhds list from the reply.
        final String url = BaseApplication.secureApiRoot + "medi/yyzy/depositRecharge";
        HashMap<String, String> params = new HashMap<>();

        params.put("objectId", objectid);
        params.put("bee_hosp_id", bee_hosp_id);
        params.put("prid", prid);
        params.put("bee_hosp_name", bee_hosp_name);
        params.put("sfzhm", sfzhm);
        params.put("xm", xm);
        params.put("zyh", zyh);
        params.put("evid", evid);
        // The amount is sent exactly as the caller's string, with no parsing or range check here.
        // The deposit screen runs AmountValidator before it gets this far.
        params.put("zje", zje);
        params.put(abilityName, abilityCode);

        HttpRequestManager.HttpCallback httpCallback = new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int statusCode) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String responseText) {
                ResponseHandler.handleResponse(activity, responseText, callback);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onComplete() {

            }
        };

        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, httpCallback);
    }

    /**
     * 获取每一天的费用详细
     */

    public void getDayFeeDetail(String prid, String objectid, String
            bee_hosp_id, String billDate, int num, int count, final
                                        ResponseHandler.ResponseCallback
                                        callback) {
        // Posts to medi/yyzy/getDayFeeDetail for the single day billDate, which is sent under the
        // key bill_date.
        final String url = BaseApplication.secureApiRoot + "medi/yyzy/getDayFeeDetail";
        HashMap<String, String> params = new HashMap<>();

        params.put("objectid", objectid);
        params.put("prid", prid);
        params.put("bee_hosp_id", bee_hosp_id);
        // num and count become decimal text through string concatenation; for example, num 2 and
        // count 10 are sent as "2" and "10", and a negative value such as -1 is sent as "-1".
        params.put("num", num + "");
        params.put("count", count + "");
        params.put(abilityName, abilityCode);
        params.put("bill_date", billDate);

        HttpRequestManager.HttpCallback httpCallback = new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int statusCode) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String responseText) {
                ResponseHandler.handleResponse(activity, responseText, callback);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onComplete() {

            }
        };

        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, httpCallback);
    }

    /**
     * 获取住院的每一天费用
     */

    public void getTotalFeeByEveryday(String prid, String objectid, String
            bee_hosp_id, int num, int count, final
                                              ResponseHandler.ResponseCallback
                                              callback) {
        // Same parameters as getDayFeeDetail except bill_date, posted to
        // medi/yyzy/getTotalFeeByEveryday.
        final String url = BaseApplication.secureApiRoot + "medi/yyzy/getTotalFeeByEveryday";
        HashMap<String, String> params = new HashMap<>();

        params.put("objectid", objectid);
        params.put("prid", prid);
        params.put("bee_hosp_id", bee_hosp_id);
        params.put("num", num + "");
        params.put("count", count + "");
        params.put(abilityName, abilityCode);

        HttpRequestManager.HttpCallback httpCallback = new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int statusCode) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String responseText) {
                ResponseHandler.handleResponse(activity, responseText, callback);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onComplete() {

            }
        };

        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, httpCallback);
    }

    /**
     * 获取住院的基本信息
     *
     * @param bee_hosp_id     医院id
     */

    public void getInHospBaseMsg(String prid, String bee_hosp_id, String objectId,
                                 String evid, final ResponseHandler.ResponseCallback
                                         callback) {
        // Map keys are case-sensitive: this call, depositRecharge and getPrePayRecord send
        // objectId, while the two fee queries send objectid, so each key must stay exactly as
        // written.
        final String url = BaseApplication.secureApiRoot + "medi/yyzy/getInHospBaseMsg";
        HashMap<String, String> params = new HashMap<>();

        params.put("objectId", objectId);
        params.put("bee_hosp_id", bee_hosp_id);
        params.put("prid", prid);
        params.put("evid", evid);
        params.put(abilityName, abilityCode);

        HttpRequestManager.HttpCallback httpCallback = new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int statusCode) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String responseText) {
                ResponseHandler.handleResponse(activity, responseText, callback);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onComplete() {

            }
        };

        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, httpCallback);
    }

    /**
     * 获取预存款记录
     *
     * @param bee_hosp_id     医院id
     */

    public void getPrePayRecord(String prid, String bee_hosp_id, String objectId,
                                final ResponseHandler.ResponseCallback callback) {
        // Posts to medi/yyzy/getPrePayRecord. The deposit screen calls this on load and after each
        // successful deposit broadcast, and reads recharge_list from the reply.
        final String url = BaseApplication.secureApiRoot + "medi/yyzy/getPrePayRecord";
        HashMap<String, String> params = new HashMap<>();

        params.put("objectId", objectId);
        params.put("prid", prid);
        params.put("bee_hosp_id", bee_hosp_id);
        params.put(abilityName, abilityCode);

        HttpRequestManager.HttpCallback httpCallback = new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int statusCode) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String responseText) {
                ResponseHandler.handleResponse(activity, responseText, callback);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onComplete() {

            }
        };

        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, httpCallback);
    }

    /**
     * 查询支付地址
     */

    public void queryPayUrl(String sorderid, String selfpayflag, String yhdm,
                            final ResponseHandler.ResponseCallback callback) {
        // Posts to medi/adpay/queryPayUrl without the ability pair. It takes the same three values
        // that the deposit screen passes to PayDepositActivity as extras.
        final String url = BaseApplication.secureApiRoot + "medi/adpay/queryPayUrl";
        HashMap<String, String> params = new HashMap<>();

        params.put("selfpayflag", selfpayflag);
        params.put("sorderid", sorderid);
        params.put("yhdm", yhdm);

        HttpRequestManager.HttpCallback httpCallback = new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int statusCode) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String responseText) {
                ResponseHandler.handleResponse(activity, responseText, callback);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onComplete() {

            }
        };

        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, httpCallback);
    }

    /**
     * 查询住院支付状态，校验是否支付完成
     * @param sorderid 交易订单号
     * @param callback 回调接口
     */
    public void queryPaymentState(boolean showDialog,String prid, String sorderid,final ResponseHandler.ResponseCallback callback){
        // Posts to medi/yyzy/queryZyPaymentState with only sorderid and prid, without the ability
        // pair.
        final String url = BaseApplication.secureApiRoot + "medi/yyzy/queryZyPaymentState";
        HashMap<String, String> params = new HashMap<>();

        params.put("sorderid", sorderid);
        params.put("prid", prid);

        HttpRequestManager.HttpCallback httpCallback = new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int statusCode) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String responseText) {
                ResponseHandler.handleResponse(activity, responseText, callback);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onComplete() {

            }
        };
        // showDialog is set on the manager before postWithCallback, so the setting is in effect
        // when this request starts.
        HttpRequestManager httpRequestManager = HttpRequestManager.getInstanceForActivity(activity);
        httpRequestManager.setShowDialog(showDialog);
        httpRequestManager.postWithCallback(url, params, httpCallback);
    }
}

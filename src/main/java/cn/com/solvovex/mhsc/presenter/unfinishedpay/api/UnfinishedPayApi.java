/*
 * Wraps three payment endpoints for a bound activity: abandoning an order, finding unfinished
 * orders, and checking one order's payment state. Each method builds a form map, posts it to a
 * path under secureApiRoot through HttpRequestManager, and forwards connection failures, response
 * bodies and cancellation to the caller's ResponseHandler callback. queryUnFinishSOrder also
 * shares the current user id with AppPreferences: it reads the stored id when no prid is given and
 * stores the given prid otherwise.
 */
package cn.com.solvovex.mhsc.presenter.unfinishedpay.api;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class UnfinishedPayApi {
    private BaseActivity activity;

    public UnfinishedPayApi(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 放弃本次缴费
     *
     * @param sorderid 单号/订单号
     * @param callback 网络请求回调
     */
    public void abortPayBySorderid(final String sorderid,
                                   final ResponseHandler.ResponseCallback callback) {
        String apiUrl = BaseApplication.secureApiRoot + "medi/adpay/abortPayBySorderid";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("sorderid", sorderid);
        // The order type is fixed to adpay, so this call only abandons orders of that type.
        paramsMap.put("sordertype", "adpay");
        HttpRequestManager.getInstanceForActivity(activity)
            .postWithCallback(apiUrl, paramsMap, new HttpRequestManager.HttpCallback() {
                @Override
                public void onFailure(Call call, Exception e, int id) {
                    ResponseHandler.handleConnectionError(activity, call, e, callback);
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
     * 查询是否有未完成的交费
     * @param hospitalId 医院ID
     * @param prid 为空的时候从本地保存中读
     * @param callback 网络请求回调
     */
    public void queryUnFinishSOrder(final String hospitalId, final String prid,
                               final ResponseHandler.ResponseCallback callback) {
        String apiUrl = BaseApplication.secureApiRoot + "medi/personevent/queryUnFinishSOrder";
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("bee_hosp_id", hospitalId);
        // A null or empty prid falls back to the stored id. A non-empty prid replaces the stored
        // id before it is sent, so later calls with an empty prid reuse it. For example, a call
        // with a prid followed by a call with null sends the same prid both times.
        if (StringUtils2.isEmptyOrNull(prid)) {
            //prid为空，从本地保存中取
            paramsMap.put("prid", AppPreferences.getCurrentId());
        } else {
            //将传入的prid保存
            AppPreferences.setCurrentId(prid);
            paramsMap.put("prid", prid);//用入参传入的prid
        }
        HttpRequestManager.getInstanceForActivity(activity)
            .postWithCallback(apiUrl, paramsMap, new HttpRequestManager.HttpCallback() {
                @Override
                public void onFailure(Call call, Exception e, int id) {
                    ResponseHandler.handleConnectionError(activity, call, e, callback);
                }

                @Override
                public void onResponse2(String response) {
                    ResponseHandler.handleResponse(activity, response, callback);
                }

                // No completion step runs here, so the activity is left open.
                @Override
                public void onComplete() {
                }

                @Override
                public void onCancel() {
                    callback.onCancel();
                }
            });
    }

    public void queryPaymentState(String sorderId, boolean showLoadingDialog,
                                  final ResponseHandler.ResponseCallback callback) {
        String apiUrl = BaseApplication.secureApiRoot + "medi/adpay/queryPaymentState";
        HashMap<String,String> postMap = new HashMap<>();
        postMap.put("sorderid", sorderId);
        // The loading-dialog flag is set on the manager before posting so that it applies to this
        // request. The other methods never set the flag and use whatever the manager already
        // holds.
        HttpRequestManager manager = HttpRequestManager.getInstanceForActivity(activity);
        manager.setShowDialog(showLoadingDialog);
        manager.postWithCallback(apiUrl, postMap, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(final String response) {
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

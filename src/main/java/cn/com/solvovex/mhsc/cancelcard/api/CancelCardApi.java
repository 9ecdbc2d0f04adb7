/*
 * Wraps two card cancellation requests behind one activity-bound helper. Each method builds a URL
 * from BaseApplication.apiRoot and posts a string map through the activity's HttpRequestManager.
 * Transport failures go to ResponseHandler.handleConnectionError and raw JSON goes to
 * ResponseHandler.handleResponse, both with the caller's callback; cancellation is forwarded
 * directly. getCardInfo and closeCard are independent and need no call order.
 */
package cn.com.solvovex.mhsc.cancelcard.api;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 注销卡相关网络任务
 */
public class CancelCardApi {
    /**
     * Set once by create; it is used to obtain the HTTP manager and is also the context handed to
     * ResponseHandler.
     */
    private BaseActivity activity;

    private CancelCardApi(BaseActivity activity) {
        this.activity = activity;
    }

    public static CancelCardApi create(BaseActivity activity) {
        return new CancelCardApi(activity);
    }

    public void closeCard(String code, String name, String cardNo, String balance, String institutionId, String cancelReason, String cancelReasonDetail, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "secure/businessHandle/ClosedCard";
        // Each argument goes in under a short server key: for example, name is sent as xm, cardNo
        // as kh and balance as ye. All values are strings, so the balance is sent exactly as the
        // caller formatted it.
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("xm", name);
        params.put("kh", cardNo);
        params.put("ye", balance);
        params.put("piid", institutionId);
        params.put("zxyy", cancelReason);
        params.put("zxyymx", cancelReasonDetail);

        HttpRequestManager.getInstanceForActivity(activity)
                .postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int errorType) {
                        ResponseHandler.handleConnectionError(activity, call, e, callback);
                    }

                    @Override
                    public void onResponse2(String json) {
                        ResponseHandler.handleResponse(activity, json, callback);
                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }

                    // No step runs on completion; the callback learns the outcome only through
                    // success, error or cancel.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getCardInfo(final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "secure/businessQuery/getCard";
        // An empty parameter map is posted; the result reaches the caller only through
        // handleResponse's callback.
        HashMap<String, String> params = new HashMap<String, String>();

        HttpRequestManager.getInstanceForActivity(activity)
                .postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int errorType) {
                        ResponseHandler.handleConnectionError(activity, call, e, callback);
                    }

                    @Override
                    public void onResponse2(String json) {
                        ResponseHandler.handleResponse(activity, json, callback);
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

/*
 * Wraps three requests: activating a card with an id and a verification code, sending an SMS code,
 * and querying card info. Each one posts through HttpRequestManager and passes the caller's
 * ResponseCallback straight to ResponseHandler. The caller therefore sees ResponseHandler's
 * outcomes directly rather than a parsed DataObject.
 */
package cn.com.solvovex.mhsc.card.activation;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class CardActivationService {

    private BaseActivity activity;

    public CardActivationService(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Sends id and yzm to secureApiRoot. Connection failures, replies and cancellation all go to
     * the same callback, which must not be null.
     */
    public void activateCard(String id, String yzm, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.secureApiRoot + "businessHandle/activateCard";
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("yzm", yzm);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception exception, int tryCounter) {
                // Connection errors go to ResponseHandler with the caller's own callback, so every
                // outcome it chooses reaches the caller.
                ResponseHandler.handleConnectionError(activity, call, exception, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onCancel() {
                // Unlike the submitters, cancellation is forwarded as onCancel rather than turned
                // into a failure.
                callback.onCancel();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Uses apiRoot with the common/sms path instead of secureApiRoot, and posts all four
     * parameters as given.
     */
    public void sendSmsCode(String cellphone, String uniqueid, String fwbh, String dxyzmbz, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "common/sms/sendYZMSMS";
        HashMap<String, String> map = new HashMap<>();
        map.put("cellphone", cellphone);
        map.put("uniqueid", uniqueid);
        map.put("fwbh", fwbh);
        map.put("dxyzmbz", dxyzmbz);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception exception, int tryCounter) {
                ResponseHandler.handleConnectionError(activity, call, exception, callback);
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

    public void getCardInfo(final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.secureApiRoot + "businessHandle/queryCardInfo";
        // Passes null instead of a map, so no form fields are built here.
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, null, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception exception, int tryCounter) {
                ResponseHandler.handleConnectionError(activity, call, exception, callback);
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

}

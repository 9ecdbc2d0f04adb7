/*
 * Wraps four POST requests to the secure API, each keyed by a piid and sent through the activity's
 * HttpRequestManager with form parameters built in a HashMap. Every method sends transport
 * failures to ResponseHandler.handleConnectionError, server replies to
 * ResponseHandler.handleResponse and cancellation straight to the caller's callback, so a caller
 * hears the outcome through one ResponseCallback; onComplete does nothing. The methods share no
 * state but the activity, and each call starts its own request.
 */
package cn.com.solvovex.mhsc.models.payment.personnel;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class PersonnelPaymentModel {
    /**
     * Passed to HttpRequestManager and ResponseHandler on every call, so requests and their error
     * handling are tied to this activity.
     */
    private BaseActivity activity;
    private String debugTag = "Debug_" + PersonnelPaymentModel.class.getSimpleName();

    public PersonnelPaymentModel(BaseActivity activity) {
        this.activity = activity;
    }


    public void savePaymentType(String piid,String jfxzs, final ResponseHandler.ResponseCallback callback) {
        // Besides piid this sends jfxzs exactly as given; this class does no checking or encoding
        // of either value.
        String url = BaseApplication.secureApiRoot + "businessHandle/saveJfxzTgryjf";
        HashMap<String, String> params = new HashMap<>();
        params.put("piid", piid);
        params.put("jfxzs", jfxzs);
        HttpRequestManager httpRequestManager = HttpRequestManager.getInstanceForActivity(activity);
        httpRequestManager.postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int errorCode) {
                // errorCode is not passed on; only the call and exception reach the handler.
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);

            }

            @Override
            public void onCancel() {
                // Cancellation skips ResponseHandler and reaches the caller's callback directly.
                callback.onCancel();
            }

            @Override
            public void onComplete() {
            }
        });
    }


    public void settlePayment(final String piid, final ResponseHandler.ResponseCallback callback) {
        // Sends only piid; the whole reply body goes to handleResponse.
        String url = BaseApplication.secureApiRoot + "businessHandle/jfjsTgryjf";
        HashMap<String, String> params = new HashMap<>();
        params.put("piid", piid);
        HttpRequestManager httpRequestManager = HttpRequestManager.getInstanceForActivity(activity);
        httpRequestManager.postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int errorCode) {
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

    public void queryPaymentType(String piid, final ResponseHandler.ResponseCallback callback) {
        // Same single-parameter request shape as settlePayment, sent to the jfxzTgryjf path.
        String url = BaseApplication.secureApiRoot + "businessHandle/jfxzTgryjf";
        HashMap<String, String> params = new HashMap<>();
        params.put("piid", piid);
        HttpRequestManager httpRequestManager = HttpRequestManager.getInstanceForActivity(activity);
        httpRequestManager.postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int errorCode) {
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

    public void savePaymentSettlement(String piid, String jfjs, final ResponseHandler.ResponseCallback callback) {
        // Sends jfjs alongside piid; a HashMap accepts null values, so a null argument is put into
        // the parameters as is.
        String url = BaseApplication.secureApiRoot + "businessHandle/saveJfjsTgryjf";
        HashMap<String, String> params = new HashMap<>();
        params.put("piid", piid);
        params.put("jfjs", jfjs);
        HttpRequestManager httpRequestManager = HttpRequestManager.getInstanceForActivity(activity);
        // Each request gets its own anonymous callback that captures this call's ResponseCallback,
        // so overlapping requests do not share handlers.
        httpRequestManager.postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int errorCode) {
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
}

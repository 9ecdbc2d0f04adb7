package cn.com.solvovex.mhsc_binzhou.models.payment;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PaymentRequester {
    private String tag = "Debug_" + PaymentRequester.class.getSimpleName();

    /**
     * constructor
     */
    private PaymentRequester(BaseActivity activity) {
        this.activity = activity;
    }

    private BaseActivity activity;
    /**
     * One instance is shared by all callers. It keeps the activity from the latest getInstance
     * call.
     */
    private static PaymentRequester instance;

    /**
     * Later calls return the existing instance with its activity replaced, so every request
     * uses the latest activity.
     */
    public static PaymentRequester getInstance(BaseActivity activity){
        if (instance == null) {
            instance = new PaymentRequester(activity);
        } else {
            instance.activity = activity;
        }

        return instance;
    }

    /**
     * Posts the payment id to the rmjfbjCkyj endpoint.
     * @param piid paymentId
     */
    public void submitPayment(String piid, final ResponseHandler.ResponseCallback callback){
        // piid is the only parameter. Failures and responses both go through ResponseHandler with
        // the caller's callback. Complete and cancel do nothing.
        String url = BaseApplication.apiRoot + "secure/businessHandle/rmjfbjCkyj";
        Map<String, String> params = new HashMap<>();
        params.put("piid", piid);

        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int code) {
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

            }
        });
    }
}

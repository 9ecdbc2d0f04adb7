/*
 * Sends form POST requests to two business-query endpoints under BaseApplication.apiRoot through
 * the request manager of the owning activity. Each reply or connection failure goes to
 * ResponseHandler, which reports to the caller's ResponseCallback. A cancellation is forwarded
 * directly to the callback. Instances come only from create and stay tied to that one activity.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.data.api;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class PayQuery {

    /**
     * Used both to obtain the request manager and as the context ResponseHandler reports to.
     */
    private BaseActivity activity;

    private PayQuery(BaseActivity activity) {
        this.activity = activity;
    }

    public static PayQuery create(BaseActivity activity) {
        return new PayQuery(activity);
    }


    /**
     * Sends the payment type, base and time under the same keys that AnalogCalculateActivity uses
     * for its result extras.
     */
    public void queryPayAccount(final String jflb, final String jfjs, final String jfsj, final ResponseHandler.ResponseCallback callback) {
       String url = BaseApplication.apiRoot + "common/businessQuery/queryPayAcc";
        HashMap<String, String> params = new HashMap<>();
        params.put("jflb", jflb);
        params.put("jfjs", jfjs);
        params.put("jfsj", jfsj);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onResponse2(String result) {
                // Raw reply text. ResponseHandler decides between onSuccess and onError on the
                // callback.
                ResponseHandler.handleResponse(activity, result, callback);
            }

            @Override
            public void onFailure(Call call, Exception e, int failType) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            // Nothing runs on completion. Success, failure and cancellation each reach the
            // callback through their own methods.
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
     * Sends only the payment type. AnalogCalculateActivity reads the period list or the single
     * period with its base bounds from the reply.
     */
    public void queryPayCode(final String jflb,final ResponseHandler.ResponseCallback callback) {
        String url =  BaseApplication.apiRoot + "common/businessQuery/queryPayCode";
        HashMap<String, String> params = new HashMap<>();
        params.put("jflb",jflb );
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onResponse2(String result) {
                ResponseHandler.handleResponse(activity, result, callback);
            }

            @Override
            public void onFailure(Call call, Exception e, int failType) {
                // Connection failures take the same path as in queryPayAccount, so the callback
                // sees them through ResponseHandler.
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {
                // The caller receives no error on cancellation, so its current values remain in
                // place.
                callback.onCancel();
            }

        });

    }

}

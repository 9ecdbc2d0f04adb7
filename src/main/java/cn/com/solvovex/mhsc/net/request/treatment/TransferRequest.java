/*
 * Posts an empty parameter map to queryTransferHospitals under BaseApplication.apiRoot and routes
 * the outcome to the caller's ResponseCallback: connection failures and replies go through
 * ResponseHandler, and a cancel is passed straight on.
 */
package cn.com.solvovex.mhsc.net.request.treatment;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 淄博市外转诊医院的查询
 */
public class TransferRequest {

    public static void queryHospitals(final BaseActivity activity, final ResponseHandler.ResponseCallback callback) {
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(BaseApplication.apiRoot + "common/businessQuery/queryTransferHospitals",
                new HashMap<String, String>(), new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        // The activity, call, exception and callback all go to ResponseHandler,
                        // which decides what the callback receives.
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

                    // Nothing runs on completion; the callback is reached only through the three
                    // handlers above.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}

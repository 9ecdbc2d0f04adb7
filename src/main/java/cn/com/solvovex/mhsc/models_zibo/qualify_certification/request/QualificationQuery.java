/*
 * Posts an idcard lookup to secure/businessQuery/fwdZgrz under BaseApplication.apiRoot and routes
 * the outcome to a ResponseHandler callback. queryQualification sends a one-entry parameter map
 * through the activity-scoped HttpRequestManager. A response body goes to
 * ResponseHandler.handleResponse, a connection failure to handleConnectionError, and a cancel
 * straight to callback.onCancel.
 */
package cn.com.solvovex.mhsc.models_zibo.qualify_certification.request;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class QualificationQuery {

    public static void queryQualification(final BaseActivity activity, String idCard, final ResponseHandler.ResponseCallback callback) {
        String fuc_name = BaseApplication.apiRoot + "secure/businessQuery/fwdZgrz";
        HashMap<String, String> params = new HashMap<>();
        params.put("idcard", idCard);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(fuc_name, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onFailure(Call call, Exception e, int requestCode) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            // onComplete is left empty, so nothing runs after a response or failure beyond the
            // handlers above.
            @Override
            public void onComplete() {
            }
        });
    }
}

/*
 * Sends form posts to secureApiRoot, one to load and one to save the jfjs value for a given piid,
 * through the HttpRequestManager tied to the held activity. Both methods install the same callback
 * shape. Failures go to ResponseHandler.handleConnectionError, response text goes to
 * ResponseHandler.handleResponse, a cancel is forwarded straight to the caller's callback, and
 * completion does nothing. No state other than the activity is kept between calls, so the two
 * methods can be called in any order.
 */
package cn.com.solvovex.mhsc.models.payment;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class JfjsModel {

    /**
     * Used both to look up the request manager and as the context handed to every ResponseHandler
     * call.
     */
    private BaseActivity activity;

    private String TAG = "Debug_" + JfjsModel.class.getSimpleName();

    public JfjsModel(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Posts only piid, and the caller's callback then receives the handled result, a connection
     * error, or onCancel.
     */
    public void loadJfjsTgryjf(String piid, final ResponseHandler.ResponseCallback callback){
        String url = BaseApplication.secureApiRoot+"businessHandle/jfjsTgryjf";
        HashMap<String, String> param = new HashMap<>();
        param.put("piid", piid);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, param, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int responseCode) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String result) {
                ResponseHandler.handleResponse(activity, result, callback);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {
                // A cancel is passed on to the caller, while completion is not.
                callback.onCancel();
            }
        });
    }

    /**
     * Posts piid and jfjs together as form fields, and puts both values into the map exactly as
     * given.
     */
    public void saveJfjsTgryjf(String piid, String jfjs, final ResponseHandler.ResponseCallback callback){
        String url = BaseApplication.secureApiRoot+"businessHandle/saveJfjsTgryjf";
        HashMap<String, String> param = new HashMap<>();
        param.put("piid", piid);
        param.put("jfjs", jfjs);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, param, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int responseCode) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String result) {
                ResponseHandler.handleResponse(activity, result, callback);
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

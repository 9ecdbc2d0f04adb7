package cn.com.solvovex.mhsc.models.payment;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Wraps the queryDjbz request. Each instance is tied to the activity passed to getInstance, and
 * that activity receives the responses and error handling.
 */
public class DjbzModel {
    private static String TAG = "Debug_" + DjbzModel.class.getSimpleName();
    private BaseActivity activity;

    private DjbzModel() {
    }

    /**
     * Every call builds a new model for the given activity and keeps none, so no model is shared
     * between activities.
     */
    public static DjbzModel getInstance(BaseActivity activity) {
        return new DjbzModel(activity);
    }

    /**
     * Posts pdid to apiRoot plus the secure path. A cancelled request is never reported to the
     * callback.
     */
    public void queryDjbz(String pdId, ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "secure/businessHandle/queryDjbz";
        Map<String, String> params = new HashMap<>();
        params.put("pdid", pdId);
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity,true,url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int responseCode) {
                e.getMessage();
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

            }
        });
    }

    private DjbzModel(BaseActivity activity) {
        this.activity = activity;
    }
}

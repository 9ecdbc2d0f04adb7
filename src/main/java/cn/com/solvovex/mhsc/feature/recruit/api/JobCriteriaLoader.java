/*
 * Fetches every job-hunting criterion in one POST to common/businessQuery/getAllJobHuntingCriteria
 * with an empty form, and hands the outcome to the caller's callback through ResponseHandler.
 */
package cn.com.solvovex.mhsc.feature.recruit.api;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 请求服务器，返回全部求职条件
 */
public class JobCriteriaLoader {
    private static final String TAG = "Debug_" + JobCriteriaLoader.class.getSimpleName();

    public static JobCriteriaLoader createInstance(BaseActivity activity) {
        // Every call returns a new loader bound to the given activity; none is kept statically.
        return new JobCriteriaLoader(activity);
    }

    private BaseActivity activity;

    private JobCriteriaLoader(BaseActivity activity) {
        this.activity = activity;

    }

    /**
     * No parameters are needed, but an empty map is still passed. Failures and responses reach the
     * callback through ResponseHandler. Completion and cancellation are not forwarded from here,
     * so a cancelled request leaves the callback uncalled.
     */
    public void getLevel(ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "common/businessQuery/getAllJobHuntingCriteria";
        Map<String, String> map = new HashMap<>();
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity,call,e,callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity,response,callback);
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

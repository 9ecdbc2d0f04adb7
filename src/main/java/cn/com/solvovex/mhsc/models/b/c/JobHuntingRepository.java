/*
 * Fetches job-hunting lookup data from the server. getLevel posts to the endpoint for all
 * job-hunting criteria, and getRegion posts to the post-information query; both send an empty
 * parameter map. Each method posts through the activity's HttpRequestManager and routes the
 * results to ResponseHandler. Connection failures go to handleConnectionError and raw response
 * strings go to handleResponse, with the caller's callback passed along in both cases. Cancel and
 * completion events are ignored, so the caller hears only about a failure or a response.
 */
package cn.com.solvovex.mhsc.models.b.c;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class JobHuntingRepository {
    private static final String TAG = "Debug_" + JobHuntingRepository.class.getSimpleName();

    /**
     * Every call builds a new repository bound to the given activity; none is kept or reused.
     */
    public static JobHuntingRepository getInstance(BaseActivity activity) {
        return new JobHuntingRepository(activity);
    }

    /**
     * This is the activity that every request is made through and reported to; the factory sets it
     * once.
     */
    private BaseActivity activity;

    private JobHuntingRepository() {}

    private JobHuntingRepository(BaseActivity activity) {
        this.activity = activity;
    }

    public void getLevel(final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "common/businessQuery/getAllJobHuntingCriteria";
        HashMap<String, String> params = new HashMap<>();
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            // Cancellation is not forwarded, so the callback gets no signal for a cancelled
            // request.
            @Override
            public void onCancel() {

            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getRegion(final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "common/businessQuery/queryGwInfo";
        HashMap<String, String> params = new HashMap<>();
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            // As in getLevel, a cancelled request leaves the callback without any call.
            @Override
            public void onCancel() {

            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

/*
 * Sends three person-event calls, each a POST of a single evid parameter to a path under
 * BaseApplication.secureApiRoot, through the activity's HttpRequestManager. Each reply or
 * connection failure is routed through ResponseHandler to the caller's callback. A cancel goes
 * straight to callback.onCancel, so callback must not be null.
 */
package cn.com.solvovex.mhsc.personevent2;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class PersonEventRequests {

    private BaseActivity activity;

    public PersonEventRequests(BaseActivity activity) {
        this.activity = activity;
    }

    public void deleteEvent(String evid, final ResponseHandler.ResponseCallback callback) {
        // The path is appended to secureApiRoot each time the method runs, so it follows that
        // field's value at call time.
        final String URL = BaseApplication.secureApiRoot + "medi/personevent/deleteEventByEvid";

        HashMap<String, String> params = new HashMap<>();
        params.put("evid", evid);

        HttpRequestManager requestManager = HttpRequestManager.getInstanceForActivity(activity);
        // The dialog flag is set on the manager object before posting; markViewed skips this step.
        requestManager.setShowDialog(false);
        requestManager.postWithCallback(URL, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                // Connection errors also go through ResponseHandler, which gets the call and
                // exception along with the callback.
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String toastMsg) {
                // The string given to onResponse2 is passed unchanged to
                // ResponseHandler.handleResponse, which decides what the callback receives.
                ResponseHandler.handleResponse(activity, toastMsg, callback);
            }

            @Override
            public void onCancel() {
                // Cancels bypass ResponseHandler and reach the callback directly.
                callback.onCancel();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getLatestQueueEvid(String evid, final ResponseHandler.ResponseCallback callback) {
        final String URL = BaseApplication.secureApiRoot + "medi/personevent/getLatestQueueBgEvid";

        HashMap<String, String> params = new HashMap<>();
        params.put("evid", evid);

        HttpRequestManager requestManager = HttpRequestManager.getInstanceForActivity(activity);
        requestManager.setShowDialog(false);
        requestManager.postWithCallback(URL, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String toastMsg) {
                ResponseHandler.handleResponse(activity, toastMsg, callback);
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


    public void markViewed(String evid, final ResponseHandler.ResponseCallback callback) {
        final String URL = BaseApplication.secureApiRoot + "medi/personevent/updateViewedById";

        HashMap<String, String> params = new HashMap<>();
        params.put("evid", evid);

        // There is no setShowDialog call here, so this request uses the manager's current dialog
        // setting.
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(URL, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String toastMsg) {
                ResponseHandler.handleResponse(activity, toastMsg, callback);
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

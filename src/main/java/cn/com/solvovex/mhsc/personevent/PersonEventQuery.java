/*
 * Fetches person-level data from the server: the trust list, attention hospitals, instructions and
 * an event refresh. Each method posts to its own endpoint through the activity's
 * HttpRequestManager and hands failures and replies to ResponseHandler, which reports to the
 * caller's callback. A cancel is passed to callback.onCancel. The class keeps no request state, so
 * its calls never cancel one another and may complete in any order.
 */
package cn.com.solvovex.mhsc.personevent;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class PersonEventQuery {
    private String tag = "Debug_" + PersonEventQuery.class.getSimpleName();
    private BaseActivity activity;

    /**
     * Private constructor: instances come only from create, a new one per call, bound to the given
     * activity.
     */
    private PersonEventQuery(BaseActivity activity) {
        this.activity = activity;
    }

    public static PersonEventQuery create(BaseActivity activity) {
        return new PersonEventQuery(activity);
    }

    /**
     * Sends no fields and leaves the dialog setting as the manager has it. The reply, handled by
     * ResponseHandler, goes to callback.
     */
    public void getTrustList(final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.secureApiRoot + "medi/personevent/getTrustList";
        // Empty map, so the request carries no form fields of its own.
        HashMap<String, String> params = new HashMap<>();

        HttpRequestManager httpRequestManager = HttpRequestManager.getInstanceForActivity(activity);
        httpRequestManager.postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception exception, int id) {
                ResponseHandler.handleConnectionError(activity, call, exception, callback);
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
                callback.onCancel();
            }
        });
    }

    public void queryHospitals(final ResponseHandler.ResponseCallback callback) {
        // Unlike getTrustList and queryInstruction, this path is built from apiRoot plus "secure/"
        // rather than secureApiRoot.
        String url = BaseApplication.apiRoot + "secure/medi/BusinessQuery/getMyAttentionHospital";
        // Passes null params where getTrustList passes an empty map.
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, null, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception exception, int id) {
                ResponseHandler.handleConnectionError(activity, call, exception, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

            // Completion is ignored, and results reach the callback only through the other three
            // methods.
            @Override
            public void onComplete() {

            }

            @Override
            public void onCancel() {
                callback.onCancel();

            }
        });
    }

    public void queryInstruction(final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.secureApiRoot + "medi/personevent/queryInstruction";
        HashMap<String, String> map = new HashMap<>();

        HttpRequestManager httpRequestManager = HttpRequestManager.getInstanceForActivity(activity);
        // queryInstruction is the only method here that turns the loading dialog off, while the
        // other three use the manager's setting.
        httpRequestManager.setShowDialog(false);
        httpRequestManager.postWithCallback(url, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception exception, int id) {
                ResponseHandler.handleConnectionError(activity, call, exception, callback);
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
                callback.onCancel();

            }
        });
    }

    /**
     * 刷新事件
     */
    public void refreshPersonEvents(final ResponseHandler.ResponseCallback callback) {
        // Posts with null params and the manager's dialog setting. Nothing here cancels an earlier
        // refresh, so a second quick refresh runs alongside the first.
        String url = BaseApplication.apiRoot + "secure/medi/BusinessQuery/refreshPersonEvents";
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, null, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception exception, int id) {
                ResponseHandler.handleConnectionError(activity, call, exception, callback);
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
                callback.onCancel();
            }
        });
    }


}

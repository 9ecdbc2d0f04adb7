/*
 * Wraps two server queries for message lists: personal messages under the secure path and public
 * ones under the common path. Each posts page and count through the activity-bound
 * HttpRequestManager and hands the outcome to ResponseHandler, which reports to the caller's
 * ResponseCallback. Cancellation is forwarded straight to the callback, and completion is ignored.
 */
package cn.com.solvovex.mhsc.models.message;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class MessageApi {

    private BaseActivity activity = null;

    private MessageApi(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new wrapper; the only state it holds is the activity used for requests
     * and response handling.
     */
    public static MessageApi getInstance(BaseActivity activity) {
        return new MessageApi(activity);
    }

    /** 查询个人消息
     */
    public void getMessageList(String page,String pagesize, final ResponseHandler.ResponseCallback callback) {
        // page and pagesize are sent exactly as given, under the keys page and count, so callers
        // convert numbers to strings.
        String url = BaseApplication.apiRoot + "secure/message/getMessageList";
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("count", pagesize);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url,params,new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int errorType) {
                // Connection failures go through handleConnectionError with the activity, so
                // callers only ever see the ResponseCallback methods.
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
                // Cancellation skips ResponseHandler and reaches the caller directly.
                callback.onCancel();
            }
        });
    }

    /** 查询公共消息
     */
    public void getCommonMessageList(String page, String pagesize, final ResponseHandler.ResponseCallback callback) {
        // Same request shape as getMessageList, but on the common path.
        String url = BaseApplication.apiRoot + "common/businessQuery/getMessageList";
        HashMap<String, String> params = new HashMap<>();
        params.put("page",page);
        params.put("count",pagesize);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url,params,new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int errorType) {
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
                callback.onCancel();
            }
        });
    }


}

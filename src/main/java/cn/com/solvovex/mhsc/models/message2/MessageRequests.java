/*
 * Builds paged message-list requests and sends them through the HTTP manager tied to an activity.
 * Each method puts the page and count strings into a form map and posts it to its own endpoint
 * under BaseApplication.apiRoot. It then adapts the manager's callback to the caller's
 * ResponseCallback: cancellations pass straight through, while connection failures and response
 * bodies go through ResponseHandler with the same activity. The two methods differ only in the
 * endpoint path.
 */
package cn.com.solvovex.mhsc.models.message2;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class MessageRequests {
    /**
     * Requests one page of the user's own messages from the secured endpoint. Page and count are
     * sent exactly as given, so the caller decides their format and numbering.
     */
    public static void loadPerMessages(final BaseActivity activity, String
            page, String count, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot +
                "secure/message/getPerMessageList";
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("count", count);

        // The manager is looked up per activity, and the same activity is what ResponseHandler
        // uses when it reports errors or parses the body.
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(
                url, params, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }

                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        ResponseHandler.handleConnectionError(activity, call,
                                e, callback);
                    }


                    // Nothing happens when the call finishes; results reach the caller only
                    // through onCancel, onFailure or onResponse2.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onResponse2(String response) {
                        ResponseHandler.handleResponse(activity, response,
                                callback);
                    }

                });
    }

    /**
     * Same flow as loadPerMessages, but against the common business-query message list.
     */
    public static void loadMessages(final BaseActivity activity,
                                    String page, String count, final
                                    ResponseHandler.ResponseCallback callback) {

        String url = BaseApplication.apiRoot + "common/businessQuery/getMessageList";
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("count", count);

        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(
                url, params, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }

                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        ResponseHandler.handleConnectionError(activity, call, e, callback);
                    }


                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onResponse2(String response) {
                        ResponseHandler.handleResponse(activity, response, callback);
                    }
                });
    }
}

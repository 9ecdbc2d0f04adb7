/*
 * Sends the share screen's two server requests through an HttpRequestManager tied to one activity:
 * fetching the share content and recording a user event. getShareContent hands the raw reply, or a
 * connection error, together with the caller's callback to ResponseHandler. saveUserLog posts the
 * event type with the loading dialog turned off and does nothing with the reply. Both URLs are
 * built on BaseApplication.apiRoot.
 */
package cn.com.solvovex.mhsc.view.share;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ShareService {
    private static String TAG = "Debug_" + ShareService.class.getSimpleName();
    /**
     * Set only through getInstance. It is used to get the request manager, as the request tag, and
     * for response handling.
     */
    private BaseActivity activity;

    private ShareService() {
    }

    private ShareService(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new instance tied to the given activity and keeps none, so an instance is
     * never reused across calls.
     */
    public static ShareService getInstance(BaseActivity activity) {
        return new ShareService(activity);
    }

    public void saveUserLog(String type, final ResponseHandler.ResponseCallback callback) {
        // An empty or null type sends no request.
        if (StringUtils2.isEmptyOrNull(type)) {
            return;
        }
        String url = BaseApplication.apiRoot + "common/businessQuery/saveUserLog";
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        HttpRequestManager requestManager = HttpRequestManager.getInstanceForActivity(activity);
        // Turns the loading dialog off on this manager before posting, so the event is logged
        // without a visible dialog.
        requestManager.setShowDialog(false);
        requestManager.postWithTag(activity, true, url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onResponse2(String res) {
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getShareContent(final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "common/share/getShareContent";
        // The request carries an empty parameter map.
        HashMap<String, String> params = new HashMap<String, String>();
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, true, url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onResponse2(String res) {
                // The raw reply text goes to ResponseHandler along with the caller's callback.
                ResponseHandler.handleResponse(ShareService.this.activity, res, callback);
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                // Connection failures take a separate path to the same callback through
                // handleConnectionError.
                ResponseHandler.handleConnectionError(ShareService.this.activity, call, e, callback);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}

package cn.com.solvovex.mhsc.models.common.http;

import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Posts a form to a URL for an activity; failures and replies go through ResponseHandler, a
 * cancel straight to the callback's onCancel.
 */
public class NetworkClient {

    private final BaseActivity activity;

    public NetworkClient(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * A null params map is sent as an empty form.
     */
    public void request(String url, Map<String, String> params, final ResponseHandler.ResponseCallback callback) {
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params == null ? new HashMap<String, String>() : params,
                new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int errorType) {
                        ResponseHandler.handleConnectionError(activity, call, e, callback);
                    }

                    @Override
                    public void onResponse2(String response) {
                        ResponseHandler.handleResponse(activity, response, callback);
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

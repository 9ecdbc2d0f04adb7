/*
 * Asks the server whether a card application may be started by posting an empty parameter map to
 * the checkXxcj endpoint under BaseApplication.apiRoot. The raw reply goes through
 * ResponseHandler, and its success message is forwarded to the FlowCallback. Server errors and
 * cancellation call onFailure with null; a connection error does so only if handleConnectionError
 * reports onError.
 */
package cn.com.solvovex.mhsc.cardapply;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.flow.FlowCallback;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class CardApplyChecker {
    private static final String TAG = "Debug_" + CardApplyChecker.class.getSimpleName();

    private BaseActivity activity;

    public CardApplyChecker(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Paths that reach an empty handler method below, such as onCancel from either ResponseHandler
     * callback, never call callback, so a caller cannot count on getting exactly one result.
     */
    public void checkCanApply(final FlowCallback callback) {
        final String url = BaseApplication.apiRoot + "secure/businessHandle/checkXxcj";
        HashMap<String, String> parameters = new HashMap<>();
        HttpRequestManager httpRequestManager = HttpRequestManager.getInstanceForActivity(activity);
        httpRequestManager.postWithCallback(url, parameters, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception exception, int callbackId) {
                // Only onError of this handler reports back, with a null payload; its onSuccess
                // and onCancel leave the callback uncalled.
                ResponseHandler.handleConnectionError(activity, call, exception, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String description) {

                    }

                    @Override
                    public void onError(Response response) {
                        callback.onFailure(null);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onResponse2(String it) {
                ResponseHandler.handleResponse(activity, it, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String message) {
                        // The message string from ResponseHandler becomes the success payload.
                        callback.onSuccess(message);
                    }

                    @Override
                    public void onError(Response response) {
                        Logger2.debug(TAG, "检查能否申请制卡失败！");
                        callback.onFailure(null);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            // A cancelled request is reported as a failure with no payload.
            @Override
            public void onCancel() {
                Logger2.verbose(TAG, "User canceled this request");
                callback.onFailure(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

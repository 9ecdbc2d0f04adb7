/*
 * Asks the server whether the current user may apply for a card by posting to the checkXxcj path
 * under apiRoot with an empty header map, then turns the outcome into ResultCallback calls. A
 * successfully handled response delivers its JSON string to onSuccess. Server errors, handled
 * connection errors and a cancelled request all call onFailure with null. The activity is used to
 * get the request manager and is passed to ResponseHandler.
 */
package cn.com.solvovex.mhsc.apply.card.check;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.applycard.submit.ResultCallback;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 制卡申请条件检查器
 */
class ApplyEligibilityChecker {
    private static final String TAG = "Debug_" + ApplyEligibilityChecker.class.getSimpleName();

    private BaseActivity activity;

    ApplyEligibilityChecker(BaseActivity activity) {
        this.activity = activity;
    }

    void checkCanApply(final ResultCallback callback) {
        String url = BaseApplication.apiRoot + "secure/businessHandle/checkXxcj";
        HashMap<String, String> headers = new HashMap<>();
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, headers, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int what) {
                // Only the onError branch here reports to the caller, with null; the empty
                // onCancel and onSuccess branches report nothing.
                ResponseHandler.handleConnectionError(activity, call, e, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(Response response) {
                        callback.onFailure(null);
                    }

                    @Override
                    public void onSuccess(Response response, String jsonData) {
                    }
                });
            }

            @Override
            public void onResponse2(String dataString) {
                ResponseHandler.handleResponse(activity, dataString, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(Response response) {
                        LogUtils2.debug(TAG, "检查能否申请制卡失败！");
                        callback.onFailure(null);
                    }

                    @Override
                    public void onSuccess(Response response, String jsonData) {
                        // The raw jsonData string, not the parsed Response, is what reaches
                        // onSuccess; ApplyCheckDelegate then ignores it.
                        callback.onSuccess(jsonData);
                    }
                });
            }

            @Override
            public void onCancel() {
                LogUtils2.verbose(TAG, "User canceled this request");
                // A cancelled request is reported as a failure, so the controller's cannot-apply
                // path runs.
                callback.onFailure(null);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}

/*
 * Queries businessQuery/queryEmpGrqyd under the secure API root and passes the outcome to the
 * caller's callback through ResponseHandler.
 */
package cn.com.solvovex.mhsc.feature.rsda.api;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.Map;

import okhttp3.Call;

/**
 * Rsda信息查询接口
 */
public class RsdaInfoSearcher {
    private String TAG = "Debug_" + RsdaInfoSearcher.class.getSimpleName();
    private BaseActivity activity;

    public RsdaInfoSearcher(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 查询Rsda信息
     */
    public void searchRsdaInfo(ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.secureApiRoot + "businessQuery/queryEmpGrqyd";
        // No parameters are built, and the null map goes to postWithCallback as it stands.
        Map<String, String> map = null;
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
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
                // Unlike completion, cancellation is forwarded, so the caller's onCancel runs when
                // the request is cancelled.
                callback.onCancel();

            }
        });
    }

}

/*
 * Sends one POST to the queryKsxm endpoint under BaseApplication.apiRoot and passes the outcome on
 * to a ResponseHandler.ResponseCallback. A reply goes through ResponseHandler.handleResponse, a
 * transport failure goes through handleConnectionError, and a cancel goes straight to
 * callback.onCancel. Instances come only from create, and each is tied to one BaseActivity that
 * both the HTTP manager and the handlers use.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.exam_query.api;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class ExamNameRequest {
    private BaseActivity activity;

    private ExamNameRequest(BaseActivity activity) {
        this.activity = activity;
    }

    public static ExamNameRequest create(BaseActivity activity) {
        return new ExamNameRequest(activity);
    }
    /**
     * 考试名称信息查询
     */
    public void queryExamName(ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "common/businessQuery/queryKsxm";
        // The request carries no parameters, but the empty map is still passed.
        HashMap<String, String> params = new HashMap<>();
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback(){
            @Override
            public void onResponse2(String unformattedResponse) {
                ResponseHandler.handleResponse(activity, unformattedResponse, callback);
            }

            @Override
            public void onFailure(Call call, Exception e, int requestId) {
               ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            // Nothing runs on completion, since all result handling sits in onResponse2 and
            // onFailure.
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

/*
 * Queries records by the two keys bynd and byyx through a POST under BaseApplication.secureApiRoot
 * and turns a successful reply into a QueryDocumentBean for a ResultCallback. Unlike
 * ProgressLoader, which passes null to onError, this class passes what it has. Server and
 * connection errors send ResponseHandler's Response, a failed JSON mapping sends the Exception,
 * and an HTTP cancel sends null to onException.
 */
package cn.com.solvovex.mhsc.g.b.b;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.ResultCallback;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_caoxian.query_document.bean.QueryDocumentBean;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class RsdaSearcher {
    private static final String TAG = "Debug_" + RsdaSearcher.class.getSimpleName();
    private BaseActivity activity;

    public RsdaSearcher(BaseActivity activity) {
        this.activity = activity;
    }

    public void queryRsda(String bynd, String byyx, ResultCallback callback){
        // The endpoint is built on secureApiRoot directly, whereas ProgressLoader adds its secure
        // segment to apiRoot.
        String url = BaseApplication.secureApiRoot + "businessQuery/searchRsdaInfo";
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("bynd", bynd);
        parameters.put("byyx", byyx);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, parameters, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response result, String rtNode) {

                    }

                    @Override
                    public void onError(Response result) {
                        // The caller is notified before the log line, so an exception thrown
                        // inside the callback skips the log.
                        callback.onError(result);
                        LogUtils2.debug(TAG, "onError--------- ： " + result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response result, String rtNode) {
                        try {

                            // JsonBean.fromJson maps the success payload onto QueryDocumentBean.
                            // Any exception from that call, or from callback.onSuccess in the same
                            // try, is caught and sent to onError as the Exception itself.
                            QueryDocumentBean querryDocument = JsonBean.fromJson(rtNode, QueryDocumentBean.class);
                            callback.onSuccess(querryDocument);

                        } catch (Exception e) {
                            LogUtils2.debug(TAG, "loadList onResponse onSuccess Exception ： " + e);
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onError(Response result) {
                        callback.onError(result);
                        LogUtils2.debug(TAG, "onError---- ： " + result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onCancel() {
                // ResponseHandler's onCancel is ignored on both paths; only the HTTP layer's
                // cancel reaches the caller.
                callback.onException(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

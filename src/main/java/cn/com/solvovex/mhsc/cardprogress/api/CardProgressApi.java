/*
 * Fetches card processing progress and converts the shared ResponseHandler callbacks into the
 * simpler ProgressCallback. A transport failure or an error response both become onResult(false,
 * null). A successful response has its payload parsed as a DataObject and delivered as
 * onResult(true, dataObj), while a payload that fails to parse yields onResult(false, message).
 * Cancel notifications are not passed on, so in that case the caller receives no result at all.
 */
package cn.com.solvovex.mhsc.cardprogress.api;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 卡办理进度网络任务
 */
public class CardProgressApi {
    private static final String TAG = "Debug_" + CardProgressApi.class.getSimpleName();

    private BaseActivity activity;

    /**
     * This is a public constructor, unlike the create factories of the other API classes. The
     * activity supplies both the HTTP manager and the ResponseHandler context.
     */
    public CardProgressApi(BaseActivity activity) {
        this.activity = activity;
    }

    public void obtainProcess(final ProgressCallback callback) {
        String url = BaseApplication.apiRoot + "secure/businessQuery/gCardProgress";
        HashMap<String, String> params = new HashMap<>();

        HttpRequestManager.getInstanceForActivity(activity)
                .postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int errorType) {
                        // Only onError reaches the caller from a connection failure; the other two
                        // adapter methods are empty.
                        ResponseHandler.handleConnectionError(activity, call, e, new ResponseHandler.ResponseCallback() {
                            @Override
                            public void onError(Response response) {
                                callback.onResult(false, null);
                            }

                            @Override
                            public void onSuccess(Response response, String payload) {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }

                    @Override
                    public void onResponse2(String json) {
                        ResponseHandler.handleResponse(activity, json, new ResponseHandler.ResponseCallback() {
                            @Override
                            public void onError(Response response) {
                                callback.onResult(false, null);
                            }

                            @Override
                            public void onSuccess(Response response, String payload) {

                                // Parsing is wrapped so that malformed JSON ends in
                                // onResult(false, ...) instead of an uncaught exception. This is
                                // the only path where obj is a String, so callers should not
                                // assume obj is null on failure.
                                try {
                                    DataObject dataObj = DataObject.parseJSON(payload);
                                    callback.onResult(true, dataObj);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callback.onResult(false, "服务器返回的数据有误");
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
}

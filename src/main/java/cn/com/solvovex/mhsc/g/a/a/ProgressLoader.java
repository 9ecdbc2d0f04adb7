/*
 * Fetches a progress record from the secure businessQuery endpoint with an empty POST body and
 * turns the reply into a DataObject for a ResultCallback. Each HTTP outcome passes through
 * ResponseHandler, whose callbacks are mapped onto the caller's. Success becomes onSuccess with
 * the parsed data, and server or connection errors become onError with null. A parse failure
 * becomes onError with a message, and an HTTP cancel becomes onException with null.
 */
package cn.com.solvovex.mhsc.g.a.a;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.callback.ResultCallback;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

import java.util.HashMap;

import okhttp3.Call;

public class ProgressLoader {
    private static final String TAG = "Debug_" + ProgressLoader.class.getSimpleName();
    private BaseActivity activity;

    public ProgressLoader(BaseActivity activity) {
        this.activity = activity;
    }

    public void loadProgress(ResultCallback callback){
        String url = BaseApplication.apiRoot + "secure/businessQuery/gCardProgress";
        // The map is never filled, so the request carries no parameters.
        HashMap<String, String> parameters = new HashMap<>();
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, parameters, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response result, String rtNode) {

                    }

                    @Override
                    public void onError(Response result) {
                        // Connection errors reach the caller only if ResponseHandler reports them
                        // through onError; its onSuccess and onCancel do nothing on this path.
                        callback.onError(null);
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
                            // If parseJSON throws, the exception is logged and the caller gets a
                            // fixed error text saying the server data is wrong instead of data.
                            DataObject data = DataObject.parseJSON(rtNode);
                            // This call sits inside the try, so an exception thrown by the
                            // caller's own onSuccess is also caught and is followed by onError.
                            callback.onSuccess(data);
                        } catch (Exception e) {
                            LogUtils2.debug(TAG, "loadList onResponse onSuccess Exception ： " + e);
                            callback.onError("服务器数据返回有误！");
                        }
                    }

                    @Override
                    public void onError(Response result) {
                        callback.onError(null);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onCancel() {
                // An HTTP-level cancel is reported through onException, not onError, so callers
                // need to handle both.
                callback.onException(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}

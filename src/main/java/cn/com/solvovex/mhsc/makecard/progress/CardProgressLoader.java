/*
 * Fetches card-making progress from the server and reports it through a ProgressCallback.
 * obtainProcess posts an empty parameter map to the gCardProgress endpoint. Connection errors and
 * replies both go through ResponseHandler, whose error callbacks become a failed result. A
 * successful reply is parsed into a DataObject and passed on as the success result.
 */
package cn.com.solvovex.mhsc.makecard.progress;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

import java.util.HashMap;

import okhttp3.Call;

public class CardProgressLoader {
    private BaseActivity activity;

    public CardProgressLoader(BaseActivity activity) {
        this.activity = activity;
    }

    public void obtainProcess(ProgressCallback callback) {
        String urlPath = BaseApplication.apiRoot + "secure/businessQuery/gCardProgress";
        HashMap<String, String> params = new HashMap<>();
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(urlPath, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                // A connection error reports failure with a null result, but only once
                // ResponseHandler calls onError; its success and cancel callbacks here report
                // nothing.
                ResponseHandler.handleConnectionError(activity, call, e, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onError(Response response) {
                        callback.onResult(false, null);
                    }

                    @Override
                    public void onSuccess(Response response, String responseBody) {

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
            public void onResponse2(String responseBody) {
                ResponseHandler.handleResponse(activity, responseBody, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onError(Response response) {
                        callback.onResult(false, null);
                    }

                    @Override
                    public void onSuccess(Response response, String responseBody) {
                        try {
                            DataObject data = DataObject.parseJSON(responseBody);
                            callback.onResult(true, data);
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

            // Cancellation, whether of the request or inside ResponseHandler, never reaches the
            // callback.
            @Override
            public void onCancel() {

            }
        });
    }

}

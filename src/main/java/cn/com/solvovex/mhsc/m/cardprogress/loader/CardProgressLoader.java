/*
 * Requests a card's progress from the server and hands the outcome to a ProgressCallback, and
 * separately uploads a photo string. obtainProcess posts with no parameters and with the dialog
 * turned off, then routes the reply through ResponseHandler. A body parsed into a DataObject
 * reaches the callback with success true, while a server error or a body that fails to parse gives
 * success false. The activity passed to the constructor is used for every progress request and for
 * error handling, while uploadPhoto is static and takes its own activity and listener.
 */
package cn.com.solvovex.mhsc.m.cardprogress.loader;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

import java.util.HashMap;

import okhttp3.Call;

public class CardProgressLoader {
    private static final String TAG = "Debug_" + CardProgressLoader.class.getSimpleName();
    /**
     * Supplies both the request manager and the context that ResponseHandler uses; it is set once
     * in the constructor.
     */
    private BaseActivity activity;

    /**
     * Posts the photo string under the key photostr and passes the listener straight to the
     * request manager, so ResponseHandler does not process this reply here.
     */
    public static void uploadPhoto(BaseActivity activity, String photoStr, ResponseDealer.DealResponseListener listener){
        String url = BaseApplication.apiRoot + "secure/businessQuery/uploadPhoto";
        //构建请求参数
        HashMap<String, String> params = new HashMap<>();
        params.put("photostr", photoStr);
        HttpRequestManager.getInstanceForActivity(activity).post(url, params, listener);
    }


    public CardProgressLoader(BaseActivity activity) {
        this.activity = activity;
    }

    public void obtainProcess(ProgressCallback callback) {

        String url = BaseApplication.apiRoot + "secure/businessQuery/gCardProgress";
        //构建请求参数
        HashMap<String, String> params = new HashMap<>();

        HttpRequestManager httpRequestManager = HttpRequestManager.getInstanceForActivity(activity);
        // Applied before posting, so this progress request shows no dialog.
        httpRequestManager.setShowDialog(false);//不显示dialog
        httpRequestManager.postWithCallback(url,params, new HttpRequestManager.HttpCallback() {

            @Override
            public void onFailure(final Call call, final Exception e, final int id) {
                // Only onError reports back, giving the caller success false with a null reason;
                // the other two branches call nothing.
                ResponseHandler.handleConnectionError(activity, call, e, new ResponseHandler.ResponseCallback() {

                    @Override
                    public void onError(Response response) {
                        callback.onResult(false,null);
                    }

                    @Override
                    public void onSuccess(Response response, String body) {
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
            public void onResponse2(final String response2) {
                ResponseHandler.handleResponse(activity, response2, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onError(Response response) {
                        callback.onResult(false,null);
                    }

                    @Override
                    public void onSuccess(Response response, String body) {
                        try {
                            Logger2.verbose(TAG, "onResponse : " + response);
                            // If parsing throws, the catch below reports failure with a fixed
                            // message string, so a failure reason may be either null or a String.
                            DataObject jsonObject= DataObject.parseJSON(body);
                            callback.onResult(true, jsonObject);


                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onResult(false,"服务器返回的数据有误");
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                });
            }

            @Override
            public void onCancel() {

            }
        });

    }
}

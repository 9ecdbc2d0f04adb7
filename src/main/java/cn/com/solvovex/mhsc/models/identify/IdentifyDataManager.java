/*
 * Keeps the values entered for a survival authentication in one process-wide map and submits
 * authentication data. saveAddressInfo merges values into the map. initialize clears it for a
 * fresh start, and a successful saveIdentifyInfo clears it as well. getParams returns the live map
 * itself, so later changes are visible through it. Submission posts the info argument, and the
 * framework's success, error and cancel events are mapped onto SaveCallback.
 */
package cn.com.solvovex.mhsc.models.identify;

import android.content.Context;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 生存认证信息：填写页保存的户籍地址、居住地址和联系电话，拍照页加上照片后一起提交。
 */
public class IdentifyDataManager {
    private static IdentifyDataManager instance;
    private final Map<String, String> params = new HashMap<>();

    /**
     * Lazily creates the single shared instance. Synchronization stops two concurrent first calls
     * from each creating one.
     */
    public static synchronized IdentifyDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new IdentifyDataManager();
        }
        return instance;
    }

    /**
     * 开始一次新的认证，清空之前填写的信息
     */
    public static synchronized void initialize(Context context) {
        getInstance(context).params.clear();
    }

    /**
     * putAll replaces keys that are already present, so saving the same key twice keeps the newer
     * value.
     */
    public void saveAddressInfo(Map<String, String> info) {
        params.putAll(info);
    }

    public Map<String, String> getParams() {
        return params;
    }

    /**
     * 提交认证信息；成功时 nuclearcards 为服务端的核验结果说明
     */
    public void saveIdentifyInfo(final BaseActivity activity, Map<String, String> info, final SaveCallback callback) {
        final ResponseHandler.ResponseCallback handler = new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseString) {
                // Stored values are cleared only on success, so after an error or a cancel the
                // earlier entries stay for a retry.
                params.clear();
                callback.onSuccess(response, response.getData());
            }

            @Override
            public void onError(Response response) {
                callback.onFailure(response);
            }

            @Override
            public void onCancel() {
                // A cancel reaches the caller through onFailure, and its -9996 error code tells it
                // apart from a server error.
                Response response = new Response();
                response.setErrorCode("-9996");
                callback.onFailure(response);
            }
        };
        // The info argument is sent as given. The stored params are not added to it here.
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(BaseApplication.apiRoot + "secure/auth/saveZgrzInfo",
                info, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        ResponseHandler.handleConnectionError(activity, call, e, handler);
                    }

                    @Override
                    public void onResponse2(String response) {
                        ResponseHandler.handleResponse(activity, response, handler);
                    }

                    @Override
                    public void onCancel() {
                        handler.onCancel();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * onSuccess receives the response's data string. onFailure receives both server errors passed
     * to onError and cancellations.
     */
    public interface SaveCallback {
        void onSuccess(Response response, String nuclearcards);

        void onFailure(Response response);
    }
}

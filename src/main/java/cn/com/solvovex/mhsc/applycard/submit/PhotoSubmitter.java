/*
 * Uploads one personal photo string to saveZpxx under the fragment's piid and delivers the parsed
 * reply through a ResultCallback. A missing photo is rejected locally with a message. Server,
 * connection and cancel outcomes end in onFailure(null).
 */
package cn.com.solvovex.mhsc.applycard.submit;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 申领银行卡上传个人证件照到服务端
 */
public class PhotoSubmitter {
    public static final String TAG = "Debug_" + PhotoSubmitter.class.getSimpleName();

    private BaseActivity activity;
    private BankBaseFragment fragment;

    public PhotoSubmitter(BaseActivity activity, BankBaseFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * 保存个人照片
     */
    public void savePhoto(Object obj, ResultCallback callback) {
        // obj must be a String, otherwise the cast throws before any callback is made. The photo
        // content itself is not checked.
        String data = (String) obj;
        // Both null and "" are rejected with a message, and no request is made.
        if (data == null || data.isEmpty()) {
            callback.onFailure("请先选择合适的图片再进行保存！");
            return;
        }

        String url = BaseApplication.apiRoot + "secure/businessHandle/saveZpxx";
        Map<String, String> map = new HashMap<>();
        map.put("photo", data);
        // fragment.piid is read when the request is built, so it must be set beforehand.
        map.put("piid", fragment.piid);

        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int tryCounter) {
                // Only the handler's onError is forwarded; its onSuccess and onCancel leave
                // callback uncalled.
                ResponseHandler.handleConnectionError(activity, call, e, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onError(Response errorMsg) {
                        callback.onFailure(null);
                    }

                    @Override
                    public void onSuccess(Response responseMsg, String response) {
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onResponse2(String response) {
                // Only a body that ResponseHandler treats as a success is parsed into a
                // DataObject.
                ResponseHandler.handleResponse(activity, response, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onError(Response errorMsg) {
                        callback.onFailure(null);
                    }

                    @Override
                    public void onSuccess(Response responseMsg, String response) {
                        // Parse errors are logged and turned into onFailure with a message rather
                        // than null.
                        try {
                            DataObject dataObject = DataObject.parseJSON(response);
                            callback.onSuccess(dataObject);
                        } catch (Exception e) {
                            Logger2.debug(TAG, "Exception:" + e.getMessage());
                            callback.onFailure("服务器返回的数据有误！");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onCancel() {
                // A cancelled request ends in onFailure(null).
                Logger2.debug(TAG, "User canceled this operation!");
                callback.onFailure(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

/*
 * Uploads a photo string for the bank fragment's process instance to savePhotoBySfzhm. savePhoto
 * rejects a missing or empty photo locally, then posts the photo together with the fragment's
 * piid. The parsed reply goes to FlowCallback.onSuccess, while errors, cancels and unreadable
 * replies end in onFailure.
 */
package cn.com.solvovex.mhsc.flow;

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
 * This class helps to save the user's photo.
 *
 */
public class PhotoSaver {

    public static final String TAG = "Debug_" + PhotoSaver.class.getSimpleName();

    private BaseActivity activity;
    private BankBaseFragment fragment;

    /**
     * Constructor
     *
     * @param activity the current activity.
     * @param fragment the current fragment.
     */
    public PhotoSaver(BaseActivity activity, BankBaseFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Save the selected photo.
     *
     * @param object   the photo data as a String.
     * @param callback the callback of the save operation.
     */
    public void savePhoto(Object object, final FlowCallback callback) {

        // The argument must be a String or null, since any other type throws ClassCastException
        // here.
        final String photo = (String) object;

        // Both null and "" count as no photo. They stop here with a message asking the user to
        // choose a suitable picture first, so no request goes out.
        if (photo == null || photo.isEmpty()) {
            callback.onFailure("请先选择合适的图片再进行保存！");
            return;
        }

        String url = BaseApplication.apiRoot + "secure/businessHandle/savePhotoBySfzhm";

        Map<String, String> params = new HashMap<>();
        params.put("photo", photo);
        // piid is read from the fragment when savePhoto runs, which ties the photo to the
        // fragment's current process instance.
        params.put("piid", fragment.piid);

        HttpRequestManager mgr = HttpRequestManager.getInstanceForActivity(activity);
        mgr.postWithTag(activity, false, url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call okHttpCall, Exception e, int statusCode) {
                // On a connection failure, only ResponseHandler's onError reaches the caller, as
                // null.
                ResponseHandler.handleConnectionError(activity, okHttpCall, e, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onError(Response response) {
                        callback.onFailure(null);
                    }

                    @Override
                    public void onSuccess(Response response, String responseString) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onResponse2(String responseString) {
                ResponseHandler.handleResponse(activity, responseString, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onError(Response response) {
                        callback.onFailure(null);
                    }

                    @Override
                    public void onSuccess(Response response, String responseString) {
                        // The reply text is parsed whole into a DataObject. If parsing throws, the
                        // caller gets a failure saying the server data is wrong instead.
                        try {
                            DataObject data = DataObject.parseJSON(responseString);
                            callback.onSuccess(data);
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
                // Cancelling is logged and reported as a null failure.
                Logger2.debug(TAG, "User canceled this operation!");
                callback.onFailure(null);
            }

            @Override
            public void onComplete() {

            }
        });

    }

}

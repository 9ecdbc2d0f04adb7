/*
 * Sends two ID-card photo strings to saveSfzZpxx together with the fragment's piid and returns the
 * parsed reply through a ResultCallback. Unlike the other submitters, it checks nothing before
 * posting, so null or empty photos go to the server as given. Server, connection and cancel
 * outcomes end in onFailure(null).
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
 * 提交身份证照片到服务器
 */

public class IdCardPhotoSubmitter {
    public static final String TAG = "Debug_" + IdCardPhotoSubmitter.class.getSimpleName();

    private BaseActivity activity;
    private BankBaseFragment fragment;

    public IdCardPhotoSubmitter(BaseActivity activity, BankBaseFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * photo1 goes out as frontphoto and photo2 as rearphoto, so swapping the arguments swaps the
     * sides.
     */
    public void saveIdCardPhotos(String photo1, String photo2, ResultCallback callback) {
        String url = BaseApplication.apiRoot + "secure/businessHandle/saveSfzZpxx";

        Map<String, String> map = new HashMap<>();
        map.put("frontphoto", photo1);
        map.put("rearphoto", photo2);
        // fragment.piid is read when the request is built, so the page must set it before this
        // call.
        map.put("piid", fragment.piid);

        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int tryCounter) {
                // Only onError from the connection-error handler reaches callback, as
                // onFailure(null).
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
                // ResponseHandler decides whether the body counts as a success, and only then is
                // it parsed.
                ResponseHandler.handleResponse(activity, response, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onError(Response errorMsg) {
                        callback.onFailure(null);
                    }

                    @Override
                    public void onSuccess(Response responseMsg, String response) {
                        // Parse failures are logged under TAG and reported as onFailure with a
                        // message rather than null, which separates them from server errors.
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
                // Cancellation is reported as onFailure(null).
                Logger2.debug(TAG, "User canceled this operation!");
                callback.onFailure(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

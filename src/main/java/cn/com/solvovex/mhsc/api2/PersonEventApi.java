/*
 * Fetches the personal event markers from a path under secureApiRoot. queryMarker turns off the
 * request dialog on the activity's manager, posts with no parameters, and forwards failure,
 * response and cancellation to the ResponseHandler helpers and the callback.
 */
package cn.com.solvovex.mhsc.api2;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import okhttp3.Call;

public class PersonEventApi {

    private String logTag = "Debug_" + PersonEventApi.class.getSimpleName();
    private BaseActivity activity;

    public PersonEventApi(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 查询个人事件标注
     */
    public void queryMarker(final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.secureApiRoot + "medi/personevent/queryMarker";

        HttpRequestManager manager = HttpRequestManager.getInstanceForActivity(activity);
        manager.setShowDialog(false);
        // Params is null here, unlike HspPasswordApi.resetHspPassword, which sends an empty map;
        // how null is turned into a request is decided inside HttpRequestManager.
        manager.postWithCallback(url, null, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int showDialog) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
            }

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

/*
 * Queries the service hotline list for one hotline type. Each instance is tied to one activity.
 * queryHotline posts the type as field rxlx to a path under apiRoot, using postWithTag with the
 * activity and a true flag. Failures, bodies and cancellations are passed to the ResponseHandler
 * helpers and the caller's callback, and completion is ignored.
 */
package cn.com.solvovex.mhsc.api2;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class HotlineApi {
    private static String logTag = "Debug_" + HotlineApi.class.getSimpleName();
    private BaseActivity activity;

    private HotlineApi(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Leaves activity null; getInstance builds instances through the one-argument constructor
     * instead.
     */
    private HotlineApi() {
    }

    /**
     * Each call builds a new instance; nothing is reused or kept.
     */
    public static HotlineApi getInstance(BaseActivity activity) {
        return new HotlineApi(activity);
    }

    /**
     * 查询热线
     *
     * @param rxlx     要查询的热线类型
     * @param callback 查询结果回调
     */
    public void queryHotline(String rxlx, final ResponseHandler.ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("rxlx", rxlx);
        String url = BaseApplication.apiRoot + "common/businessQuery/queryHotLine";
        // No setShowDialog call is made here; the true argument is passed straight to postWithTag,
        // and the activity is passed both to look up the manager and as its first argument.
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, true,
                url, params, new HttpRequestManager.HttpCallback() {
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

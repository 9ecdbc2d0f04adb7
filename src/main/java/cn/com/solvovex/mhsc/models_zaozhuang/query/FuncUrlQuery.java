/*
 * Posts a csbh value to the queryfuncurl endpoint under BaseApplication.apiRoot and passes the
 * outcome on to a ResponseHandler callback. create wraps the activity that HttpRequestManager and
 * ResponseHandler both need. queryFuncUrl builds a form with that single parameter and sends it.
 * It then routes connection failures and responses through ResponseHandler, and cancellation
 * straight to the callback.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.query;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 模块url查询的方法，针对枣庄模块做的
 */
public class FuncUrlQuery {
    private BaseActivity activity;

    private FuncUrlQuery(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so instances come only from this factory, each tied to one
     * activity.
     */
    public static FuncUrlQuery create(BaseActivity activity) {
        return new FuncUrlQuery(activity);
    }

    public void queryFuncUrl(String csbh, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "common/businessQuery/queryfuncurl";
        HashMap<String, String> requestParams = new HashMap<>();

        requestParams.put("csbh", csbh);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, requestParams, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int i) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String dataString) {
                ResponseHandler.handleResponse(activity, dataString, callback);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

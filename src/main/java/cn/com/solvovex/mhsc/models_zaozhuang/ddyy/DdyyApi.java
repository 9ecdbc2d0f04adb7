/*
 * Wraps one server query, the designated-hospital list, in a small object tied to an activity. The
 * caller gives a page number, a page size and a keyword. The method posts them as form fields to
 * the common map endpoint. The outcome goes through ResponseHandler into the caller's callback.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.ddyy;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class DdyyApi {
    /**
     * Used to get the activity-scoped HTTP manager and as the context ResponseHandler reports to.
     */
    private BaseActivity activity;


    private DdyyApi(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way to get an instance.
     */
    public static DdyyApi create(BaseActivity activity) {
        return new DdyyApi(activity);
    }


    /**
     * 查询定点医院列表
     */
    public void queryDdyyList(String pageNum, String pageSize, String name, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "common/map/queryDdyy";
        HashMap<String, String> params = new HashMap<>();
        // The server reads the keyword as keywords and the paging values as page and count, not
        // under the Java parameter names.
        params.put("keywords", name);
        params.put("page", pageNum);
        params.put("count", pageSize);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity, response, callback);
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

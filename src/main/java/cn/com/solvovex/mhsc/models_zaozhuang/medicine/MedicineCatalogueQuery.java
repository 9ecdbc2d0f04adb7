/*
 * Sends a paged medicine-catalogue search to the server and routes the outcome to a
 * ResponseHandler callback. A caller gets an instance through newInstance with the activity that
 * owns the request, then calls queryCatalogue; that activity is used both to obtain the
 * HttpRequestManager and as the context passed to ResponseHandler.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.medicine;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class MedicineCatalogueQuery {
    private BaseActivity activity;

    private MedicineCatalogueQuery(BaseActivity activity) {
        this.activity = activity;
    }

    public static MedicineCatalogueQuery newInstance(BaseActivity activity) {
        MedicineCatalogueQuery query = new MedicineCatalogueQuery(activity);
        return query;
    }

    public void queryCatalogue(String page, String count, String mc, final ResponseHandler.ResponseCallback callback) {
        // The path is appended to apiRoot with no separator, so apiRoot must end with one.
        String url = BaseApplication.apiRoot
                + "common/businessQuery/queryMedicineCataLogue";
        HashMap<String, String> params = new HashMap<>();
        // Values go out as given, with no check for null or empty; page and count are not parsed
        // or range-checked here.
        params.put("mc", mc);
        params.put("page", page);
        params.put("count", count);
        HttpRequestManager httpRequestManager = HttpRequestManager.getInstanceForActivity(activity);
        httpRequestManager.setShowDialog(false);  //不显示dialog
        httpRequestManager.postWithCallback(url, params, new HttpRequestManager.HttpCallback() {

            @Override
            public void onFailure(Call call, Exception e, int statusCode) {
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

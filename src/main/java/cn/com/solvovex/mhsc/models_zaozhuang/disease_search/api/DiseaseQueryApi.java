/*
 * Sends a paged search request for a given jbmc to the server and turns the HTTP outcome into
 * ResponseCallback calls. Connection failures and responses go through ResponseHandler together
 * with the activity. Cancellation is passed straight to the callback.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.disease_search.api;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class DiseaseQueryApi {

    private BaseActivity activity;

    public DiseaseQueryApi(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 疾病分页查询接口
     */
    public void queryDiseaseList(String jbmc, boolean showDialog, int page, int count, final ResponseHandler.ResponseCallback callback){
        String url = BaseApplication.apiRoot + "common/businessQuery/queryMzmxbxx";
        HashMap<String,String> params = new HashMap<>();
        params.put("jbmc",jbmc);
        // page and count are sent as decimal strings, so page 2 and count 20 become "2" and "20".
        params.put("page", String.valueOf(page));
        params.put("count", String.valueOf(count));
        // showDialog is set on the manager before posting so it applies to this request.
        HttpRequestManager manager = HttpRequestManager.getInstanceForActivity(activity);
        manager.setShowDialog(showDialog);
        manager.postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity,call,e,callback);
            }

            @Override
            public void onResponse2(String response) {
                ResponseHandler.handleResponse(activity,response, callback);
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

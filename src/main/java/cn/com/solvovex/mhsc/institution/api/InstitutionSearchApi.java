/*
 * Searches institutions by keyword with paging. It posts keywords, page and count to the common
 * map search endpoint, and passes transport failures, JSON responses and cancellation straight to
 * the caller's ResponseHandler callback.
 */
package cn.com.solvovex.mhsc.institution.api;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class InstitutionSearchApi {
    private BaseActivity activity;

    private InstitutionSearchApi(BaseActivity activity) {
        this.activity = activity;
    }

    public static InstitutionSearchApi create(BaseActivity activity) {
        return new InstitutionSearchApi(activity);
    }

    /**
     * page and count are strings and are sent unchanged; for example, page "1" and count "10" are
     * posted as page=1 and count=10. No number or range check is done here.
     */
    public void searchInstitutions(String page, String count, String keywords, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "common/map/searchJbjg";
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("keywords", keywords);
        params.put("page", page);
        params.put("count", count);

        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int errorType) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }

            @Override
            public void onResponse2(String json) {
                ResponseHandler.handleResponse(activity, json, callback);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            // Completion triggers nothing; the caller learns the outcome only from success, error
            // or cancel.
            @Override
            public void onComplete() {

            }
        });
    }
}

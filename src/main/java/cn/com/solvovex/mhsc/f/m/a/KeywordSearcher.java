/*
 * Sends a paged keyword search as a POST form to the map keyword endpoint under
 * BaseApplication.apiRoot and hands the outcome to a ResponseHandler.ResponseCallback. The
 * activity given to newInstance selects the HttpRequestManager instance and is passed to
 * ResponseHandler for both replies and connection errors.
 */
package cn.com.solvovex.mhsc.f.m.a;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class KeywordSearcher {
    private BaseActivity activity;

    private KeywordSearcher(BaseActivity activity) {
        this.activity = activity;
    }

    public static KeywordSearcher newInstance(BaseActivity activity) {
        return new KeywordSearcher(activity);
    }

    /**
     * All three paging and search values are strings and are sent as given; pageSize goes out
     * under the key count, not pageSize.
     */
    public void searchKeyword(String page, String pageSize, String keywords, ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "common/map/searchSbkwd";
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("keywords", keywords);
        parameters.put("page", page);
        parameters.put("count", pageSize);

        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, parameters, new HttpRequestManager.HttpCallback() {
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
                // A cancelled request bypasses ResponseHandler and goes straight to the caller's
                // callback, and onComplete does nothing.
                callback.onCancel();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

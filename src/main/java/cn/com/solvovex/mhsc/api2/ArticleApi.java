/*
 * Sends article-list and column-list queries to the backend and passes each result to a
 * ResponseHandler callback. Both methods build a string map of form fields and post it to a path
 * under BaseApplication.apiRoot through the activity's HttpRequestManager. They then translate the
 * manager's callbacks: connection failures go to handleConnectionError, bodies go to
 * handleResponse, cancellation goes to callback.onCancel, and onComplete does nothing. The stored
 * activity is used to obtain the manager and is also the context handed to the response helpers.
 */
package cn.com.solvovex.mhsc.api2;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

public class ArticleApi {
    /**
     * Set once by the constructor and captured by every anonymous HttpCallback below.
     */
    private BaseActivity activity;

    public ArticleApi(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 文章查询
     */
    public void getArticleList(boolean showDialog, String classid,
                               String keywords, String page, String count,
                               final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot
                + "common/articale/getArticleList";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("classid", classid);
        params.put("keywords", keywords);
        params.put("page", page);
        params.put("count", count);

        // Runs before the new post is handed to the manager, so any cancellation this call
        // performs for the same url cannot touch the request queued below.
        HttpRequestManager.getInstanceForActivity(activity).cancelRequests(url, null);
        HttpRequestManager manager = HttpRequestManager.getInstanceForActivity(activity);
        // The dialog flag is set on the manager before posting; getClassList sets it to false on
        // its own call.
        manager.setShowDialog(showDialog);
        manager.postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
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

    /**
     * 查询栏目
     */
    public void getClassList(String pid, final ResponseHandler.ResponseCallback callback) {
        String url = BaseApplication.apiRoot + "common/articale/getClassList";
        HashMap<String, String> params = new HashMap<String, String>();
        // The pid argument is sent under the field name classid, the same key getArticleList uses
        // for its column filter.
        params.put("classid", pid);

        HttpRequestManager manager = HttpRequestManager.getInstanceForActivity(activity);
        manager.setShowDialog(false);
        manager.postWithCallback(url, params, new HttpRequestManager.HttpCallback() {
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

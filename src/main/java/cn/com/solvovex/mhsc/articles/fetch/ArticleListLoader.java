/*
 * Fetches one page of articles for a column from the getArticleList endpoint and hands the rows to
 * a LoadCallback as a DataStore. loadArticles and loadFirstPage both go through requestArticles.
 * It posts classid, page and count, then lets ResponseHandler screen either the connection failure
 * or the reply body before the caller hears anything. Error paths pass null to the caller, except
 * a parse failure, which passes a fixed text message.
 */
package cn.com.solvovex.mhsc.articles.fetch;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_binzhou.articles.activity.ArticleListActivity;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.utils.ResponseHandler;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

import java.util.HashMap;

import okhttp3.Call;

public class ArticleListLoader {

    private static final String TAG = "Debug_" + ArticleListLoader.class.getSimpleName();

    /**
     * The activity scopes the HttpRequestManager instance and is the context given to
     * ResponseHandler; the loader holds it for its whole lifetime.
     */
    private ArticleListActivity activity;

    public ArticleListLoader(ArticleListActivity activity) {
        this.activity = activity;
    }

    private void requestArticles(String classid, int pageIndex, int itemCountInPage, LoadCallback callback){

        String url = BaseApplication.apiRoot + "common/articale/getArticleList";

        //请求参数Map
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("classid",classid);
        // Page number and page size are posted as decimal strings, e.g. pageIndex 2 becomes "2".
        paramMap.put("page",""+pageIndex);
        paramMap.put("count","" + itemCountInPage);

        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, paramMap,
                new HttpRequestManager.HttpCallback() {

                    @Override
                    public void onFailure(Call call, Exception e, int code) {

                        // Only ResponseHandler's error outcome is forwarded, so a connection
                        // failure reaches the caller as onError(null) with no message.
                        ResponseHandler.handleConnectionError(activity, call, e, new ResponseHandler.ResponseCallback() {
                            @Override
                            public void onError(Response response) {
                                callback.onError(null);
                            }

                            @Override
                            public void onSuccess(Response response, String json) {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }

                    @Override
                    public void onResponse2(String responseJsonStr) {

                        ResponseHandler.handleResponse(activity, responseJsonStr, new ResponseHandler.ResponseCallback() {
                            @Override
                            public void onError(Response response) {
                                // A reply that ResponseHandler rejects also yields onError(null),
                                // so the argument does not tell it apart from a connection
                                // failure.
                                callback.onError(null);
                            }

                            @Override
                            public void onSuccess(Response response, String json) {

                                try {
                                    DataObject jsonDO = DataObject.parseJSON(json);
                                    // The data field is read back as text and wrapped under a
                                    // ds_class key so it can be parsed again and read with
                                    // getDataStore; e.g. data [{...},{...}] becomes
                                    // {"ds_class":[{...},{...}]}.
                                    DataObject ds = DataObject.parseJSON("{\"ds_class\":" + jsonDO.getString("data") + "}");
                                    DataStore dataStore = ds.getDataStore("ds_class");

                                    callback.onSuccess(dataStore);
                                } catch (Exception e) {
                                    LogUtils2.Logger2.debug(TAG, "Exception occurred while Parse Json.");

                                    callback.onError("服务器回复数据有误！");
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        LogUtils2.Logger2.debug(TAG, "User canceled this operation.");

                        // Cancellation is reported apart from errors, with a null payload.
                        callback.onCancelled(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void loadArticles(String classid, int pageIndex,
                             int itemCountInPage, LoadCallback callback) {

        requestArticles(classid, pageIndex, itemCountInPage, callback);
    }

    /**
     * Shortcut for page 1 with 20 items, the same page and size the navigator uses when it probes
     * a column.
     */
    public void loadFirstPage(String classid, LoadCallback callback) {

        requestArticles(classid, 1, 20, callback);
    }


}

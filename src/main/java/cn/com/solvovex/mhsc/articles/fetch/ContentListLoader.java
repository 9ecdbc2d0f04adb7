/*
 * Fetches one page of sub-columns for a column from the getClassList endpoint and hands them to a
 * LoadCallback as a DataStore sorted on the xh column. loadClasses and loadFirstPage both go
 * through requestClasses. It posts classid, page and count and lets ResponseHandler screen
 * connection failures and reply bodies before the callback runs. The reply already carries a
 * ds_class field, so the rows are read directly without the re-wrapping the article loader does.
 */
package cn.com.solvovex.mhsc.articles.fetch;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_binzhou.articles.activity.ContentListActivity;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.utils.ResponseHandler;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

import java.util.HashMap;

import okhttp3.Call;

public class ContentListLoader {

    private static final String TAG = "Debug_" + ContentListLoader.class.getSimpleName();

    /**
     * The activity scopes the HTTP helper and is the context ResponseHandler uses for its own
     * error handling.
     */
    private ContentListActivity activity;

    public ContentListLoader(ContentListActivity activity) {
        this.activity = activity;
    }

    private void requestClasses(String classid, int pageIndex, int itemCountInPage, LoadCallback callback){

        String url = BaseApplication.apiRoot + "common/articale/getClassList";

        //请求参数Map
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("classid",classid);
        paramMap.put("page",""+pageIndex);
        // Counts are sent as strings; itemCountInPage 20 is posted as "20".
        paramMap.put("count","" + itemCountInPage);

        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, paramMap,
                new HttpRequestManager.HttpCallback() {

                    @Override
                    public void onFailure(Call call, Exception e, int code) {

                        // Only the error outcome is forwarded, so the caller gets onError(null)
                        // and must supply its own message.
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
                                // A rejected reply gives the same onError(null) as a connection
                                // failure.
                                callback.onError(null);
                            }

                            @Override
                            public void onSuccess(Response response, String json) {

                                try {
                                    DataObject jsonDO = DataObject.parseJSON(json);

                                    // The rows are read from a top-level ds_class field of the
                                    // reply.
                                    DataStore dataStore = jsonDO.getDataStore("ds_class");
                                    String dsColumnName = "xh";
                                    // Rows are reordered on the xh column, as DataStore.sort
                                    // orders it, before delivery, so the callback does not see
                                    // server order.
                                    dataStore.sort(dsColumnName);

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

                        // User cancellation goes to onCancelled with a null payload.
                        callback.onCancelled(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void loadClasses(String classid, int pageIndex,
                            int itemCountInPage, LoadCallback callback) {

        requestClasses(classid, pageIndex, itemCountInPage, callback);
    }

    /**
     * Convenience for the first page of 20 entries.
     */
    public void loadFirstPage(String classid, LoadCallback callback) {

        requestClasses(classid, 1, 20, callback);
    }


}

/*
 * Fetches one page of articles for a class id from the server and turns the reply's JSON "data"
 * array into NewsItem objects handed to a ResultCallback. requestArticles posts the parameters
 * through HttpRequestManager, and ResponseHandler then sorts the reply into success or error. On
 * success each row is mapped to a NewsItem with date, url and title. Connection and server errors
 * reach the caller as onError(null), parse failures as onError with a message, and a cancelled
 * request as onException(null).
 */
package cn.com.solvovex.mhsc.models.article.data;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.callback.ResultCallback;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.common.article.main_page_news.bean.NewsItem;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.LogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ArticleLoader {

    private static final String TAG = "Debug_" + ArticleLoader.class.getSimpleName();

    /**
     * Used both to get the activity-scoped HttpRequestManager and as the context ResponseHandler
     * works with.
     */
    private BaseActivity activity;

    public ArticleLoader(BaseActivity activity){
        this.activity = activity;
    }
    /**
     * The result comes back only through callback, after the request finishes; page and count are
     * sent as decimal strings, e.g. page 1 becomes "1".
     */
    private void requestArticles(String classId, int page, int count, final ResultCallback callback){
        String url = BaseApplication.apiRoot + "common/articale/getArticleList";

        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("classid", classId);
        paramsMap.put("page", "" + page);
        paramsMap.put("count", "" + count);

        // 向服务器发送获取首页新闻数据的请求
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, paramsMap, new HttpRequestManager.HttpCallback() {

            @Override
            public void onFailure(Call call, Exception exception, int statusCode) {
                // Only ResponseHandler's error path is passed on, as onError(null); its onSuccess
                // and onCancel do nothing here.
                ResponseHandler.handleConnectionError(activity, call, exception, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String responseData) {}

                    @Override
                    public void onError(Response response){
                        callback.onError(null);
                    }

                    @Override
                    public void onCancel() {}
                });
            }

            @Override
            public void onResponse2(String responseData) {
                ResponseHandler.handleResponse(activity, responseData, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String responseData) {
                        try {
                            List<NewsItem> newsItems = new ArrayList<NewsItem>();
                            // The "data" field is read back as raw JSON text and wrapped under the
                            // key ds_class so it can be read as a DataStore, e.g. [{...},{...}]
                            // becomes {"ds_class":[{...},{...}]}.
                            String data = DataObject.parseJSON(responseData).getString("data");
                            // 将json字符串构建为DataObject对象
                            DataObject dobj = DataObject.parseJSON("{\"ds_class\":" + data + "}");
                            // 取数据集
                            DataStore dsClasses = dobj.getDataStore("ds_class");
                            for (int i = 0; i < dsClasses.size(); i++) {
                                NewsItem newsItem = new NewsItem();
                                DataObject dobjClass = dsClasses.getRow(i);

                                // String concatenation turns a missing field into the text "null"
                                // rather than a null value.
                                newsItem.setDate("" + dobjClass.get("updatetime"));
                                newsItem.setUrl("" + dobjClass.get("url"));
                                newsItem.setTitle("" + dobjClass.get("title"));

                                newsItems.add(newsItem);
                            }
                            // This call sits inside the try, so an exception thrown by the
                            // caller's onSuccess also ends in the catch below and triggers
                            // onError.
                            callback.onSuccess(newsItems);
                        } catch (Exception e) {
                            LogUtils.debug(TAG, "Exception occurred while Parse Json." + e);
                            e.printStackTrace();

                            callback.onError("服务器回复数据有误！");
                        }
                    }

                    @Override
                    public void onError(Response response) {
                        // A reply that ResponseHandler treats as an error is reported without a
                        // message.
                        callback.onError(null);
                    }

                    @Override
                    public void onCancel() {}
                });

            }

            @Override
            public void onComplete() {}

            @Override
            public void onCancel() {
                LogUtils.debug(TAG,"User canceled this operation.");

                // Cancellation goes to onException rather than onError, so callers can tell it
                // apart from a failed request.
                callback.onException(null);
            }
        });
    }

    /**
     * Always asks for the first page with six articles.
     */
    public void loadArticles(String classId, final ResultCallback callback){
        requestArticles(classId, 1, 6, callback);
    }
}

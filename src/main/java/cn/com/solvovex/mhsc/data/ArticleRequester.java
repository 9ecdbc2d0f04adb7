/*
 * Sends POST requests for articles and columns through HttpRequestManager, bound to the activity
 * this instance was created with, and turns each raw reply into calls on a callback supplied by
 * the caller. Each method builds a map of string parameters, posts it, passes a reply to
 * ResponseHandler.handleResponse and passes a transport failure to
 * ResponseHandler.handleConnectionError. Two methods take the URL and a
 * ResponseHandler.ResponseCallback directly. The others build the URL from BaseApplication.apiRoot
 * and adapt ResponseHandler's results into a ResultCallback by parsing the result text into a
 * DataObject. The activity field is the only state, and no method here acts on onComplete.
 */
package cn.com.solvovex.mhsc.data;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.callback.ResultCallback;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 文章与栏目相关的网络请求
 */
public class ArticleRequester {

    /**
     * Prefixes the simple class name with "Debug_", so log lines here carry the tag
     * Debug_ArticleRequester.
     */
    private static final String TAG = "Debug_" + ArticleRequester.class.getSimpleName();

    /**
     * Assigned only by the one-argument constructor that create uses; the no-argument constructor
     * leaves it null.
     */
    private BaseActivity activity;

    private ArticleRequester() {

    }

    /**
     * Always builds a new requester, so each caller keeps its own instance bound to its own
     * activity. The activity passed here is handed to HttpRequestManager and ResponseHandler on
     * every request this instance makes.
     */
    public static ArticleRequester create(BaseActivity activity) {
        return new ArticleRequester(activity);
    }

    private ArticleRequester(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Posts classid, page and count as strings to the caller's URL and hands the raw reply
     * unchanged to handleResponse, so the callback gets whatever that handler makes of the text. A
     * cancel goes straight to callback.onCancel, and a transport failure goes to
     * handleConnectionError with the same callback.
     */
    public void requestPagedList(String url, String classid, String page, String count, final ResponseHandler
            .ResponseCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("classid", classid);
        params.put("page", page);
        params.put("count", count);

        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager
                .HttpCallback() {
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

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }
        });
    }

    /**
     * Makes the same request as requestPagedList, but rebuilds the reply before ResponseHandler
     * sees it, so the caller's callback reads the rows under ds_class instead of data.
     */
    public void requestClassPage(String url, String classid, String page, String count, final ResponseHandler
            .ResponseCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("classid", classid);
        params.put("page", page);
        params.put("count", count);

        // Only the riZhaoNew flavor adds the logged-in user's ID card number from UserLoginStore
        // as sfzhm; every other flavor sends just the three paging fields.
        if (Flavor.riZhaoNew.match()) {
            params.put("sfzhm", UserLoginStore.getInstance().getIdcard());
        }


        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager
                .HttpCallback() {
            @Override
            public void onResponse2(String response) {
                try {
                    // Example: a reply {errorcode:"0", errortext:"", data:[{...},{...}]} comes out
                    // as {errorcode:"0", errortext:"", ds_class:[{...},{...}]}, with the two rows
                    // unchanged.
                    DataObject dataObject = DataObject.parseJSON(response);
                    // 将 data 重新包装后以 ds_class 返回
                    String change = "{data:" + dataObject.getString("data") + "}";
                    // errorcode and errortext are copied into the new object as strings, so
                    // handleResponse can still read the status fields from the rebuilt reply.
                    String errorcode = dataObject.getString("errorcode");
                    String errortext = dataObject.getString("errortext");
                    // The data text is wrapped as {data:...} and parsed a second time so that
                    // getDataStore can read it back as a data store and put it under ds_class.
                    DataObject dataObject2 = DataObject.parseJSON(change);
                    DataObject news = new DataObject();
                    news.put("errorcode",errorcode);
                    news.put("errortext",errortext);
                    news.put("ds_class",dataObject2.getDataStore("data"));

                    // The rebuilt object is turned back into JSON text because handleResponse
                    // takes the reply as a string.
                    ResponseHandler.handleResponse(activity, news.toJSON(), callback);
                } catch (Exception e) {
                    // If any step of the rebuild throws, the callback gets onError with no
                    // Response, and handleResponse is not called.
                    e.printStackTrace();
                    callback.onError(null);
                }

            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                // On a transport failure this method first calls callback.onError(null) and then
                // also passes the failure to handleConnectionError with the same callback.
                callback.onError(null);
                ResponseHandler.handleConnectionError(activity, call, e, callback);
            }
        });
    }

    /**
     * 获取栏目列表
     */
    public void requestGroupArticleList(String classid, String page, String count, final ResultCallback callback) {
        // The endpoint is fixed under BaseApplication.apiRoot, and classid is the only entry put
        // in the request map.
        String url = BaseApplication.apiRoot + "common/articale/getGroupArticleList";
        HashMap<String, String> params = new HashMap<>();
        params.put("classid", classid);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager
                .HttpCallback() {
            @Override
            public void onResponse2(String response) {
                // Adapts ResponseHandler's result to the ResultCallback. On success the result
                // text is parsed into a DataObject and passed to onSuccess. A parse failure
                // becomes onError with a fixed message, a handler error becomes onError(null), and
                // a cancel from the handler goes nowhere.
                ResponseHandler.handleResponse(activity, response, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String resultText) {
                        try {
                            DataObject dataObj = DataObject.parseJSON(resultText);
                            callback.onSuccess(dataObj);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger2.debug(TAG, "Exception occurred while Parse Json.");
                            callback.onError("服务器回复数据有误！");
                        }

                    }

                    @Override
                    public void onError(Response response) {
                        callback.onError(null);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }

            @Override
            public void onCancel() {
                Logger2.debug(TAG, "User canceled this operation.");
                // A cancelled HTTP call reaches the caller as onException(null), not onError, so
                // callers can tell a cancel apart from a failed request.
                callback.onException(null);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                // Connection failures go through handleConnectionError as well. Only its onError
                // reaches the caller, as onError(null); its onSuccess and onCancel are ignored.
                ResponseHandler.handleConnectionError(activity, call, e, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String resultText) {

                    }

                    @Override
                    public void onError(Response response) {
                        callback.onError(null);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    /**
     * 查询栏目信息，用于判断是文章列表还是栏目列表
     */
    public void requestLmInfoList(String classid, final ResultCallback callback) {
        String url = BaseApplication.apiRoot + "common/articale/getLmInfoList";
        HashMap<String, String> params = new HashMap<>();

        // Page 1 and count 1 are fixed, so at most one entry is asked for, whatever the column
        // holds; the caller gets the whole parsed reply.
        params.put("page", "1");
        params.put("count", "1");
        params.put("classid", classid);

        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager
                .HttpCallback() {
            @Override
            public void onResponse2(String resultText) {
                ResponseHandler.handleResponse(activity, resultText, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String resultText) {
                        try {
                            // The parsed reply goes to the caller as it is. If parsing throws, the
                            // caller gets onError with a fixed message and the exception goes only
                            // to the debug log.
                            DataObject dataObj = DataObject.parseJSON(resultText);

                            callback.onSuccess(dataObj);
                        } catch (Exception e) {
                            callback.onError("服务器回复的数据有误！");

                            Logger2.debug(TAG, "judgeType 服务器回复的数据有误！" + e);
                        }

                    }

                    @Override
                    public void onError(Response response) {
                        Logger2.debug(TAG, "判断文章或栏目列表失败！");
                        // A handler error is logged and then reported with a null message, so the
                        // caller can't tell it apart from a connection failure, which also arrives
                        // as onError(null).
                        callback.onError(null);
                    }

                    @Override
                    public void onCancel() {
                        // Of the methods here that take a ResultCallback, only this one passes a
                        // cancel from ResponseHandler on to the caller, as onException(null),
                        // matching how a cancelled HTTP call is reported.
                        callback.onException(null);
                    }
                });

            }

            @Override
            public void onCancel() {
                // Here onException is sent to the caller before the cancel is logged at verbose
                // level.
                callback.onException(null);
                Logger2.verbose(TAG, "User canceled this request");
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String resultText) {

                    }

                    @Override
                    public void onError(Response response) {
                        // Of the connection-error handler's three outcomes, only onError reaches
                        // the caller, with no message.
                        callback.onError(null);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    /**
     * 获取栏目列表
     */
    public void requestClassList(String classid, int page, int count, final ResultCallback callback) {
        String url = BaseApplication.apiRoot + "common/articale/getClassList";
        HashMap<String, String> params = new HashMap<>();

        params.put("classid", classid);
        // page and count arrive as ints and are turned into decimal strings by concatenation. For
        // example, page 2 and count 20 are posted as "2" and "20".
        params.put("page", "" + page);
        params.put("count", "" + count);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager
                .HttpCallback() {
            @Override
            public void onResponse2(String response) {
                // The reply is handled exactly as in requestGroupArticleList: parsed into a
                // DataObject on success, given a fixed message on a parse error, and onError(null)
                // on a handler error.
                ResponseHandler.handleResponse(activity, response, new ResponseHandler.ResponseCallback() {

                    @Override
                    public void onSuccess(Response response, String responseStr) {
                        try {
                            DataObject dataObj = DataObject.parseJSON(responseStr);
                            callback.onSuccess(dataObj);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger2.debug(TAG, "Exception occurred while Parse Json.");
                            callback.onError("服务器回复数据有误！");
                        }

                    }

                    @Override
                    public void onError(Response response) {
                        callback.onError(null);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }

            @Override
            public void onCancel() {
                Logger2.debug(TAG, "User canceled this operation.");
                // A cancelled HTTP call is logged and reported as onException(null).
                callback.onException(null);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String resultText) {

                    }

                    @Override
                    public void onError(Response response) {
                        callback.onError(null);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    /**
     * 获取文章列表
     */
    public void requestArticleListByGroup(String grouparticleid, final ResultCallback callback) {
        String url = BaseApplication.apiRoot + "common/articale/getArticleListByGroupArticleList";
        HashMap<String, String> params = new HashMap<>();
        // Only grouparticleid is posted. Success, errors, cancels and connection failures reach
        // the ResultCallback in the same way as in requestClassList.
        params.put("grouparticleid", grouparticleid);
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager
                .HttpCallback() {
            @Override
            public void onResponse2(String response) {

                ResponseHandler.handleResponse(activity, response, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String responseStr) {
                        try {
                            // A parse failure is caught here and reported as onError with a fixed
                            // message, so the caller never sees the exception.
                            DataObject dataObj = DataObject.parseJSON(responseStr);
                            callback.onSuccess(dataObj);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger2.debug(TAG, "Exception occurred while Parse Json.");
                            callback.onError("服务器回复数据有误！");
                        }

                    }

                    @Override
                    public void onError(Response response) {
                        callback.onError(null);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onCancel() {
                Logger2.debug(TAG, "User canceled this operation.");
                callback.onException(null);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                ResponseHandler.handleConnectionError(activity, call, e, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String resultText) {

                    }

                    @Override
                    public void onError(Response response) {
                        callback.onError(null);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }
}

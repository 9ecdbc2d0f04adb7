/*
 * Sends form POST requests through a shared Volley queue with GBK-encoded parameters, the stored
 * short token as a cookie, and the fields os, appid, version and usually cityid added. Each reply
 * is parsed into GsonUtils. Codes 8888 and 9999 call refreshShortToken, which asks for a new short
 * token with the stored long token and then either re-sends the original request once or leads to
 * login; 7777 opens an update dialog; anything else goes to HttpCallback.onResponse2. Tokens in
 * Set-Cookie headers are saved while Volley parses each reply, before its listener runs.
 */
package cn.com.solvovex.mhsc.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Proxy;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.update.fragment.UpdateDialogFragment;
import cn.com.solvovex.mhsc.payment.PayUrlHelper;
import cn.com.solvovex.mhsc.utils.https.FakeX509TrustManager;
import cn.com.solvovex.mhsc.utils.https.HttpsRequestQueue;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.utils.text.UserStatusPrefs;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;
import cn.com.solvovex.mhsc.view.customview.LoadingHelper;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 编码统一GBK
 */
public class HttpRequestManager {
    private String logTag = "Debug_" + HttpRequestManager.class.getSimpleName();
    /**
     * Static, so each getInstance or getInstanceForActivity call replaces it for every instance;
     * it is used for token storage and package lookup and, cast to Activity, for dialogs and login
     * navigation.
     */
    private static Context context;
    /**
     * Set only by the BaseActivity constructor; when present it is used for dialogs and the city
     * lookup, and getInstance drops the singleton once this activity is finishing.
     */
    private BaseActivity activity;
    private RequestQueue requestQueue;
    private static HttpRequestManager instance;
    /**
     * Static count of token refreshes for the current request chain: 1 means none yet.
     * refreshShortToken raises it to 2 before re-sending and resets it to 1 when a second refresh
     * is needed, and both factory methods also reset it to 1.
     */
    public static int retryCount = 1;
    /**
     * Stays set on the instance, so setShowDialog(false) also hides the loading dialog for later
     * requests on the same singleton.
     */
    private boolean showDialog = true;
    /**
     * Only created by the BaseActivity constructor, so an instance built by the no-argument
     * constructor never shows a loading dialog.
     */
    private LoadingHelper loadingDialog;

    // 长超时和短超时
    public static int longTimeout = 5 * 60 * 1000;
    /**
     * In milliseconds: 5 * 60 * 1000 = 300000 (five minutes) for long and 60000 (one minute) for
     * short; refreshShortToken always uses the short one.
     */
    public static int shortTimeout = 1 * 60 * 1000;

    /**
     * Timeout for the next request only: postWithTag may lower it to shortTimeout, and
     * sendPostRequest puts it back to longTimeout after queueing.
     */
    private int retryTimeout = longTimeout;

    /**
     * Tag for the request being built; postWithTag sets it around one postWithCallback call and
     * clears it right after, since sendPostRequest has already copied it by then.
     */
    private Object tag = null;

    /**
     * Reuses the shared instance unless none exists yet or its activity is finishing, in which
     * case a new one without activity or loading dialog is built; the passed context always
     * replaces the static one.
     */
    public static HttpRequestManager getInstance(Context context) {
        retryCount = 1;
        HttpRequestManager.context = context;
        if (instance == null || (instance.activity != null && instance.activity.isFinishing())) {
            instance = new HttpRequestManager();
        }
        return instance;
    }

    public static HttpRequestManager getInstanceForActivity(BaseActivity activity) {
        retryCount = 1;
        context = activity;
        // Always builds a new instance and makes it the shared one, so an earlier instance held by
        // a caller keeps working but is no longer returned by getInstance.
        instance = new HttpRequestManager(activity);
        return instance;
    }


    public HttpRequestManager() {
        requestQueue = HttpsRequestQueue.getQueue();
    }

    public HttpRequestManager(BaseActivity activity) {
        this.activity = activity;
        requestQueue = HttpsRequestQueue.getQueue();
        loadingDialog = LoadingHelper.create(activity);
    }


    /**
     * Example: postWithTag(t, true, url, map, cb) sends with a 60000 ms timeout and tag t, so
     * cancelRequests(null, t) or a back press on the loading dialog cancels it; with isShort false
     * the current retryTimeout is kept.
     */
    public void postWithTag(Object tag, boolean isShort, final String url, final Map<String, String> paramsMap, final HttpCallback callback) {
        this.tag = tag;
        if (isShort)
            retryTimeout = shortTimeout;
        postWithCallback(url, paramsMap, callback);
        // A request re-sent later by refreshShortToken runs after this reset, so it is tagged with
        // its url rather than with the given tag.
        this.tag = null;
    }


    /**
     * Post请求
     *
     * @param url       api url
     * @param paramsMap 参数
     * @param listener  监听器
     */
    public void post(final String url, final Map<String, String> paramsMap, final ResponseDealer.DealResponseListener listener) {
        // Adapts HttpCallback to a ResponseDealer listener: failures go to dealException, replies
        // to dealResponse and cancels to onCancel, while onComplete is ignored.
        postWithCallback(url, paramsMap, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int errorCode) {
                ResponseDealer.dealException(e, listener);
            }

            @Override
            public void onResponse2(String jsonString) {
                ResponseDealer.dealResponse(jsonString, listener);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 取消请求
     */
    public HttpRequestManager cancelRequests(final String url, final Object tag) {
        if (requestQueue != null) {
            // With no tag, cancels requests that were tagged by their url and does nothing for an
            // empty or null url; with a tag, the url is not used.
            if (tag == null) {
                if (!StringUtils2.isEmptyOrNull(url))
                    requestQueue.cancelAll(url);
            } else
                requestQueue.cancelAll(tag);
        }
        return this;
    }

    // 刷新shortToken，然后重新进入发起请求
    public void refreshShortToken(final String url1, final Map<String, String> paramsMap, final HttpCallback callback) {
        // Asks the server for a new short token, sending the stored long token together with the
        // original request's parameters, and decides from the reply whether to send the original
        // request again, give up or go to login.
        String urlString = BaseApplication.apiRoot + "common/requestShortTokenByLongToken";
        Logger2.verbose("Debug_volleyRequestPostCookieGBK---->请求", "url:" + urlString);

        final UserLoginStore store = new UserLoginStore(context);
        Request<String> request = new StringRequest(Request.Method.POST, urlString,
                new Response.Listener<String>() {//正确返回
                    @Override
                    public void onResponse(String response) {
                        try {
                            Logger2.verbose("Debug_volleyRequestPostCookieGBK---->返回", "response:" + response);
                            Gson gson = new Gson();
                            // A reply that Gson cannot parse, or that parses to null, makes the
                            // following lines throw, and the catch below turns that into
                            // onFailure.
                            GsonUtils gsonUtils = gson.fromJson(response, GsonUtils.class);
                            final String tsxx = gsonUtils.errorText;
                            String errorCode = gsonUtils.errorCode;
                            final String kscjtsxx = gsonUtils.getLoginhistext();
                            // The code may come under either errorCode or errorcode; errorCode
                            // wins when both are present.
                            if (errorCode == null) {
                                errorCode = gsonUtils.errorcode;
                            }
                            // 8888 from the refresh goes straight to login, while 9999 first shows
                            // the text from getLoginhistext() when it is not empty; in both cases
                            // stored pay URLs are cleared and only onComplete is called, not
                            // onFailure.
                            if (errorCode != null && errorCode.equals("8888")) {
                                // 清理未处理的响应
                                showLoginExpired(null);
                                PayUrlHelper.clearStoredUrls();
                                callback.onComplete();

                            } else if (errorCode != null && errorCode.equals("9999")) {
                                // 清理未处理的响应
                                PayUrlHelper.clearStoredUrls();
                                showLoginExpired(kscjtsxx);
                                callback.onComplete();

                            } else if (retryCount > 1) {
                                // Example: the first 8888 reply calls the refresh with retryCount
                                // 1, which succeeds and raises it to 2 before re-sending; if the
                                // re-sent request gets 8888 again, the second refresh lands here,
                                // resets the count and fails with the refresh's errorText.
                                retryCount = 1;
                                callback.onFailure(null, new Exception(tsxx), -1);
                            } else {
                                retryCount++;
                                sendPostRequest(url1, paramsMap, callback);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger2.verbose(logTag, "onResponse:Exception:" + e);
                            callback.onFailure(null, e, -1);

                        }
                    }
                }, new Response.ErrorListener() {
            // Network or HTTP errors of the refresh are passed on as the VolleyError itself, while
            // sendPostRequest maps them to fixed messages.
            @Override
            public void onErrorResponse(VolleyError error) {
                DebugLog.logDebug("Debug_HttpUtils", "onError:" + error.getMessage());
                callback.onFailure(null, error, -1);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The refresh call carries the current short token in the TOKEN cookie, while the
                // long token goes in the body.
                UserLoginStore preferences = new UserLoginStore(context);
                String shortToken = preferences.getShortToken();
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Cookie", "TOKEN=" + shortToken);//将cookie对象添加到header中
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> requestParamsMap = new HashMap<String, String>();
                if (paramsMap != null) {
                    requestParamsMap.putAll(paramsMap);
                }
                // The city comes from the activity when one is set, otherwise from the static
                // context, and is left out when null.
                String city = (activity == null) ? UserStatusPrefs.getInstance(context).getCityId2() : UserStatusPrefs.getInstance(activity).getCityId2();
                DebugLog.logDebug(logTag, "getParams:city:" + city);
                if (city != null) {
                    requestParamsMap.put("cityid", city);
                }
                requestParamsMap.put("os", "android");
                // appid depends on the app package: one listed package maps to authcbr, two others
                // to authczy, and every other package to mhsc.
                String packageName = SystemUtils.getPackageName(context);
                String appId = "mhsc";
                if ("cn.com.solvovex.mhsc_rizhao".equals(packageName))
                    appId = "authcbr";
                else if ("cn.com.solvovex.mhsc_rizhao_manager".equals(packageName) || "cn.com.solvovex.mhsc_yingkou_photo_collect".equals(packageName))
                    appId = "authczy";
                requestParamsMap.put("appid", appId);
                requestParamsMap.put("version", SystemUtils.getAppVersion());
                UserLoginStore preferences = new UserLoginStore(context);
                // The long token is read from the store built when refreshShortToken was called
                // and is only sent when present.
                String token = store.getLongToken();
                if (token != null) {
                    requestParamsMap.put("longtoken", token);
                }
                return requestParamsMap;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Volley parses on its network thread before delivering to the listener, so tokens
                // in Set-Cookie are stored before onResponse decides about the re-send.
                saveTokensFromCookies(response);
                return super.parseNetworkResponse(response);
            }

            @Override
            protected String getParamsEncoding() {
                return "GBK";
            }
        };
        // One attempt with the short timeout and no retries; the multiplier has no effect when the
        // retry count is 0.
        request.setRetryPolicy(new DefaultRetryPolicy(shortTimeout, /*超时时间*/
                0, /*超时重连次数*/
                1.0f /*Backoff multiplier*/));
        /*为TAG时取消处理不了的情况*/
        request.setTag(urlString);
        // Tagged with its own url, so cancelRequests with the refresh url and a null tag can
        // cancel it.
        HttpsRequestQueue.getQueue().
                add(request);

    }

    public void postWithCallback(final String url, final Map<String, String> paramsMap, final HttpCallback callback) {
        sendPostRequest(url, paramsMap, callback);
    }


    /**
     * 发送GBK编码的POST请求，使用代理时不发送
     */

    private void sendPostRequest(final String url, final Map<String, String> paramsMap, final HttpCallback callback) {
        // When the system reports a default proxy host, nothing is sent. An activity gets a dialog
        // whose confirm finishes it, otherwise a short toast is shown, and the callback is never
        // called.
        String defaultProxy = Proxy.getDefaultHost();
        Logger2.verbose(logTag, "defaultHost:" + defaultProxy);
        if (defaultProxy != null) {
            if (activity != null) {
                ToastUtils2.forActivity(activity).showExitDialog(new ToastUtils2.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        activity.finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                if (context != null)
                    ToastUtils2.forContext(context).showShort("\u60a8\u5f53\u524d\u6b63\u5728\u4f7f\u7528\u4ee3\u7406\u8fdb\u884c\u4e0a\u7f51\uff0c\u8bf7\u5173\u95ed\u4ee3\u7406\u540e\u518d\u8fdb\u884c\u8fde\u63a5");
            }

            return;

        }


        // Copied now because this.tag may change before the back-press listener runs; the same
        // value tags the request below.
        final Object requestTag = tag;
        // Shown only for instances built with an activity and only while showDialog is true; a
        // back press cancels by the tag, or by url when untagged, and then calls onCancel.
        if (loadingDialog != null && requestQueue != null && showDialog)
            loadingDialog.showLoading(tag, new LoadingHelper.BackPressListener() {
                @Override
                public void onBackPressed() {
                    DebugLog.logDebug(logTag, "取消请求");
                    if (requestTag != null)
                        requestQueue.cancelAll(requestTag);
                    else
                        requestQueue.cancelAll(url);
                    callback.onCancel();
                }
            });

        FakeX509TrustManager.createSocketFactory(context, url);

        Logger2.verbose("Debug_volleyRequestPostCookieGBK---->", "请求:url:" + url + "|" + paramsMap);


        Request<String> request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {//正确返回
                    @Override

                    public void onResponse(final String response) {
                        // Dismissed before any parsing, so the dialog goes away on every reply,
                        // including ones that lead to a token refresh.
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        Logger2.verbose("Debug_volleyRequestPostCookieGBK---->网络", "response:" + response);
                        Gson gson = new Gson();
                        GsonUtils gsonUtils = null;
                        try {
                            gsonUtils = gson.
                                    fromJson(response, GsonUtils.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // 返回对象异常
                        if (gsonUtils == null) {
                            // An unparseable or null reply is turned into code 9786, which matches
                            // none of the branches below, so the raw string still goes to
                            // onResponse2.
                            gsonUtils = new GsonUtils();
                            gsonUtils.errorCode = "9786";
                            gsonUtils.errorcode = "9786";
                            gsonUtils.errorText = "服务器数据异常！";
                            gsonUtils.errortext = "服务器数据异常！";

                        }

                        String errortext = gsonUtils.errorText;
                        String errorcode = gsonUtils.errorCode;
                        if (errorcode == null) {
                            errorcode = gsonUtils.errorcode;
                        }
                        // 8888 and 9999 both try a token refresh; the refresh's own reply decides
                        // whether to re-send or show login.
                        if (errorcode != null && errorcode.equals("8888")) {
                            refreshShortToken(url, paramsMap, callback);
                        } else if (errorcode != null && errorcode.equals("9999")) {
                            // 此处不需要clear，直接调用刷新，刷新中如果失败，接着提示重新登录
                            refreshShortToken(url, paramsMap, callback);
                        } else if (errorcode != null && errorcode.equals("7777")) {
                            // The dialog's activity comes from context unless it is null, while
                            // the fragment manager comes from activity unless it is null;
                            // whichever is used must be an Activity or BaseActivity, or the cast
                            // throws. No callback method is called for 7777.
                            Activity act = context == null ? activity : (Activity) context;
                            UpdateDialogFragment.newInstance(act, true, gsonUtils.getLastbbh(), gsonUtils.getAppupdateurl(), errortext)
                                    .show((activity == null ? ((BaseActivity) context) : activity).getSupportFragmentManager(), "Update");
                        } else
                            try {
                                // Only a NullPointerException thrown by the callback is caught and
                                // logged; other exceptions are not caught here.
                                callback.onResponse2(response);

                            } catch (NullPointerException e) {
                                Logger2.debug(logTag, "空指针异常" + e.toString());
                            }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                Logger2.verbose(logTag, "url::" + url);
                DebugLog.logDebug(logTag, "volleyRequestPostCookieGBK:onErrorResponse:" + error.getMessage());
                // Maps the Volley error to a fixed message in this order: TimeoutError, then
                // ServerError or AuthFailureError, then NetworkError; any other error keeps its
                // own message, which may be null.
                String msg = error.getMessage();
                Exception e;
                if (error instanceof TimeoutError) {
                    e = new Exception("网络请求超时，请重试！");
                } else if (error instanceof ServerError || error instanceof AuthFailureError) {
                    e = new Exception("服务器异常");

                } else if (error instanceof NetworkError) {
                    e = new Exception("请检查网络");

                } else {
                    e = new Exception(msg);
                }
                error.printStackTrace();
                // Every onFailure call in this class passes a null Call and error code -1.
                callback.onFailure(null, e, -1);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                UserLoginStore preferences = new UserLoginStore(context);
                String shortToken = preferences.getShortToken();
                Map<String, String> headers = new HashMap<String, String>();

                // Read at send time, so a re-send after refreshShortToken picks up the newly
                // stored short token.
                headers.put("Cookie", "TOKEN=" + shortToken);

                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> requestParamsMap = new HashMap<String, String>();
                if (paramsMap != null)
                    for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        // Null values become empty strings, so every parameter is sent with a
                        // value.
                        if (value == null)
                            value = "";
                        requestParamsMap.put(key, value);
                    }
                String city = (activity == null) ? UserStatusPrefs.getInstance(context).getCityId2() : UserStatusPrefs.getInstance(activity).getCityId2();
                DebugLog.logDebug(logTag, "getParams:city:" + city);
                // cityid is added only when a city is stored and the url contains none of the four
                // paths below.
                if (city != null) {

                    // 查询用户信息和(保存)注册、查询账号状态的接口不传cityid
                    if (url != null && (url.contains("common/getCustomerBySfzhm")
                            || url.contains("commonReg/saveSfzhmXm")
                            || url.contains("commonReg/saveRegSfzhmXm")
                            || url.contains("common/system/getCustomerState"))) {

                    } else {
                        requestParamsMap.put("cityid", city);
                    }

                }
                // os, appid and version are built the same way as in refreshShortToken's
                // getParams.
                requestParamsMap.put("os", "android");
                String packageName = SystemUtils.getPackageName(context);
                String appId = "mhsc";
                if ("cn.com.solvovex.mhsc_rizhao".equals(packageName))
                    appId = "authcbr";
                else if ("cn.com.solvovex.mhsc_rizhao_manager".equals(packageName) || "cn.com.solvovex.mhsc_yingkou_photo_collect".equals(packageName))
                    appId = "authczy";
                requestParamsMap.put("appid", appId);
                requestParamsMap.put("version", SystemUtils.getAppVersion());
                Logger2.verbose("Debug_volleyRequestPostCookieGBK---->", "paramsg:" + requestParamsMap);
                return requestParamsMap;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                Map<String, String> headers = response.headers;
                // Stores tokens from every reply, whatever its error code.
                saveTokensFromCookies(response);
                return super.parseNetworkResponse(response);
            }

            @Override
            protected String getParamsEncoding() {
                // Parameters are URL-encoded in GBK for the body, so non-ASCII values arrive as
                // GBK bytes.
                return "GBK";
            }
        };

        // One attempt with no retries; retryTimeout is read here, so resetting it below does not
        // change this request.
        request.setRetryPolicy(new DefaultRetryPolicy(retryTimeout, /*超时时间*/
                0, /*超时重连次数*/
                1.0f /*Backoff multiplier*/));

        /*为TAG时取消处理不了的情况*/
        if (requestTag != null)
            request.setTag(requestTag);
        else
            request.setTag(url);
        requestQueue.add(request);
        // 每次用完后，恢复为长超时
        retryTimeout = longTimeout;

    }

    /**
     * Clears stored login data and sets the account state to guest before opening a login screen,
     * so the user is logged out even when navigation fails.
     */
    private void startLogin() {
        //清除登录信息
        UserLoginStore preferences = new UserLoginStore(context);
        preferences.setIsLogin(false);
        preferences.clear2();
        //清除账号状态信息
        UserStatusPrefs.getInstance(context).setCustomerState("guest");
        DebugLog.logDebug("Debug_HttPUtils", "token:startLogin:start");
        try {
            // context is cast to Activity to reach the UI thread; a non-Activity context throws
            // ClassCastException, which the catch below only logs, leaving the stored data already
            // cleared.
            if (context != null) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DebugLog.logDebug("Debug_HttPUtils", "token:startLogin:start:" + context);
                        Intent intent = null;
                        String packageName = SystemUtils.getPackageName(context);
                        // For three listed packages the login activity is loaded by class name; if
                        // the class is missing, the error is logged and no screen opens. Other
                        // packages use the LoginActivity imported here.
                        if ("cn.com.solvovex.mhsc_rizhao".equals(packageName)) {
                            try {
                                Class<?> clz = Class.forName("cn.com.solvovex.mhsc_rizhao.main.login.activity.LoginActivity");
                                intent = new Intent(context, clz);
                            } catch (Exception ex) {
                                Logger2.debug("Debug_HttPUtils", "startLogin " + ex);
                                return;
                            }
                        } else if ("cn.com.solvovex.mhsc_rizhao_manager".equals(packageName)) {
                            try {
                                Class<?> clz = Class.forName("cn.com.solvovex.mhsc_rizhao_manager.main.login.activity.LoginActivity");
                                intent = new Intent(context, clz);
                            } catch (Exception ex) {
                                Logger2.debug("Debug_HttPUtils", "startLogin " + ex);
                                return;
                            }

                        } else if ("cn.com.solvovex.mhsc_yingkou_photo_collect".equals(packageName)) {
                            try {
                                Class<?> clz = Class.forName("cn.com.solvovex.mhsc_yingkou_photo_collect.main.login.activity.LoginActivity");
                                intent = new Intent(context, clz);
                            } catch (Exception ex) {
                                Logger2.debug("Debug_HttPUtils", "startLogin " + ex);
                                return;
                            }

                        } else
                            intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                });

                DebugLog.logDebug("Debug_HttPUtils", "token:startLogin:end");
            } else {
                DebugLog.logDebug("Debug_HttPUtils", "token:context:context");
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.logDebug("Debug_HttPUtils", "token:error:" + e);
        }
    }

    /**
     * Scans every header whose name contains Set-Cookie and pulls LONG_TOKEN and SHORT_TOKEN from
     * its semicolon-separated parts. Example: LONG_TOKEN=abc; Path=/ gives the long token abc. A
     * token missing from the reply leaves the stored one unchanged, and a later match overwrites
     * an earlier one.
     */
    private void saveTokensFromCookies(NetworkResponse response) {
        Map<String, String> headers = response.headers;
        String longToken = null;
        String shortToken = null;
        for (String key : headers.keySet()) {

            if (key != null && key.contains("Set-Cookie")) {
                if (headers.get(key).contains("LONG_TOKEN") || headers.get(key).contains("SHORT_TOKEN")) {
                    String cookieValue = headers.get(key);
                    for (String str : cookieValue.split(";")) {
                        if (str.contains("LONG_TOKEN=")) longToken =
                                str.replace("LONG_TOKEN=", "");
                        if (str.contains("SHORT_TOKEN=")) shortToken =
                                str.replace("SHORT_TOKEN=", "");
                    }
                }
            }
        }


        UserLoginStore preferences = new UserLoginStore(context);
        if (shortToken != null) {
            preferences.setShortToken(shortToken);
        }
        if (longToken != null) {
            preferences.setLongToken(longToken);
        }


    }

    /**
     * Result callback for sendPostRequest and refreshShortToken: onResponse2 gets the raw reply
     * text, onCancel follows a back press on the loading dialog, and onComplete is only called
     * when a token refresh ends in login.
     */
    public interface HttpCallback {
        void onFailure(Call call, Exception e, int errorCode);

        void onComplete();

        void onResponse2(String jsonString);

        void onCancel();
    }

    /**
     * 空实现，调用方只覆写需要的回调
     */
    public static class CallBackAdapterImpl implements HttpCallback {
        @Override
        public void onFailure(Call call, Exception e, int errorCode) {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onResponse2(String jsonString) {
        }

        @Override
        public void onCancel() {
        }
    }

    public HttpRequestManager setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    /**
     * A null or empty text opens login at once; otherwise a message dialog on the stored activity
     * shows the text and opens login only on confirm, with cancel doing nothing.
     */
    public void showLoginExpired(final String kscjtsxx) {
        if (StringUtils2.isEmptyOrNull(kscjtsxx))
            startLogin();
        else {
            Logger2.verbose(logTag, "tsxx:" + kscjtsxx);
            ToastUtils2.forActivity(activity).showMessageDialog(kscjtsxx, new ToastUtils2.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    startLogin();
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

}

/*
 * Binds a QQ or WeChat account id to the current user, or checks whether one is bound, by posting
 * the id to a server endpoint and reporting the outcome through BindCallback. Both entry points
 * validate the type and id, pick the endpoint and the parameter name from the type, show a loading
 * indicator on the activity, and post through HttpRequestManager. Their response handling is
 * identical: the JSON body is parsed into a Response, error code "0" goes to onSuccess, and the
 * remaining outcomes go to onError with a toast. getInstance keeps one static binder tied to the
 * last activity passed in.
 */
package cn.com.solvovex.mhsc.utils.thirdparty;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 三方账号绑定
 * 微信参数：unionid
 * qq参数：openid
 */
public class ThirdPartyBinder {


    /**
     * Holds the binder for the most recently passed activity, and through it a reference to that
     * activity, until it is replaced.
     */
    public static ThirdPartyBinder instance;
    public static String TAG = "Debug_" + ThirdPartyBinder.class.getSimpleName();
    private BaseActivity activity;

    public ThirdPartyBinder(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The same activity gets the same instance. A new instance is created when a different
     * activity is given.
     */
    public static ThirdPartyBinder getInstance(BaseActivity activity) {
        // Compares activities by reference, so passing a different activity object replaces the
        // stored binder.
        if (instance == null || instance.activity != activity) {
            instance = new ThirdPartyBinder(activity);
        }
        return instance;
    }

    /**
     * 绑定用户三方登录参数
     *
     * @param type     账号类型（qq或Wechat）
     * @param id       三方账号id
     * @param callback 结果回调
     */
    public void bindAccount(final String type, String id,
                            final BindCallback callback) {
        DebugLog.logDebug(TAG, "开始绑定:checkCanBund:" + type);
        // Invalid input only shows a toast and logs, and the callback is not called. The same
        // holds for an unknown type below, so callers waiting on the callback get no result.
        if (type == null || "".equals(type)) {
            ToastUtils2.forActivityAlt(activity).showLong("业务类型未查到");
            DebugLog.logWarning(TAG, "检测当前三方账号能否继续进行:业务类型未查到:");

        } else if (id == null || "".equals(id)) {
            ToastUtils2.forActivityAlt(activity).showLong("业务类型未查到");
            DebugLog.logWarning(TAG, "检测当前三方账号能否继续进行:业务类型未查到:");

        } else {
            String bindUrl = "";

            DebugLog.logDebug(TAG, "开始绑定:请求");
            Map<String, String> params = new HashMap<>();
            // The type match is case-sensitive. "qq" posts "openid" to setUserQqid, and "Wechat"
            // posts "unionid" to setUserWxid. Values such as "QQ" or "wechat" fall into the
            // unknown-type branch.
            if (type.equals("qq")) {
                bindUrl = BaseApplication.apiRoot + "secure/user/setUserQqid";
                params.put("openid", id);

            } else if (type.equals("Wechat")) {
                params.put("unionid", id);
                bindUrl = BaseApplication.apiRoot + "secure/user/setUserWxid";

            } else {
                DebugLog.logDebug(TAG, "开始绑定:业务类型未查到");
                ToastUtils2.forActivityAlt(activity).showLong("'业务类型未查到 '");
                return;
            }
            DebugLog.logDebug(TAG, "开始绑定:请求:onLoading");
            // onFinish is called before onLoading here, and again at the start of the failure and
            // response handlers, to close this loading state.
            activity.onFinish();
            activity.onLoading("数据加载中....");
            DebugLog.logDebug(TAG, "url:" + bindUrl);
            HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, true, bindUrl, params, new HttpRequestManager.HttpCallback() {

                @Override
                public void onFailure(Call call, Exception exception, int id) {
                    if (activity != null) {
                        activity.onFinish();
                    }

                    // callback.onError receives this object after errorCode and errorText are
                    // filled in below.
                    Response response = new Response();
                    response.setErrorCode("1");
                    String result = "服务连接异常：";
                    try {
                        // Tries to get an HTTP status by executing the call. If that throws, the
                        // error code stays "1" and only the exception text is added. For example,
                        // status 500 gives error code "500" and text "服务连接异常：500\r\n" followed by
                        // the exception.
                        int code = call.execute().networkResponse().code();
                        response.setErrorCode(code + "");
                        result += code + "\r\n";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    result += exception;
                    response.setErrorText(result);
                    // callback is used without a null check, so it must be non-null. onError runs
                    // before the toast.
                    callback.onError(response);
                    ToastUtils2.forActivityAlt(activity).showLong(result);
                }

                // onComplete and onCancel are empty, so a cancelled request neither dismisses the
                // loading indicator nor calls the callback.
                @Override
                public void onComplete() {

                }

                @Override
                public void onResponse2(String response) {

                    // Any exception thrown in this block, including one from callback.onSuccess,
                    // is reported through onError as a "Gson异常" error.
                    try {
                        activity.onFinish();
                        Gson gson = new Gson();
                        Response responseClass = gson.fromJson(response, Response.class);
                        // Gson returns null for an empty body, which ends up here.
                        if (responseClass == null) {
                            responseClass = new Response();
                            responseClass.setErrorCode("1");
                            responseClass.setErrorText("数据为空");
                            callback.onError(responseClass);
                            ToastUtils2.forActivityAlt(activity).showLong(
                                    "数据解析异常:");
                            return;
                        }

                        // A missing or empty errorCode is treated like an empty response and
                        // rewritten to "1".
                        if (responseClass.getErrorCode() == null || responseClass.getErrorCode().equals("")) {
                            responseClass.setErrorCode("1");
                            responseClass.setErrorText("数据为空");
                            callback.onError(responseClass);
                            ToastUtils2.forActivityAlt(activity).showLong(
                                    "数据解析异常:");

                        } else if (responseClass.getErrorCode().equals("0")) {
                            callback.onSuccess(responseClass, response);//执行callback

                        } else {
                            // Any code other than "0", for example "2", shows the server's
                            // errorText and passes the parsed Response to onError unchanged.
                            ToastUtils2.forActivityAlt(activity).showLong(responseClass.getErrorText());
                            callback.onError(responseClass);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Response responseClass = new Response();
                        responseClass.setErrorCode("1");
                        responseClass.setErrorText("Gson异常:" + e);
                        callback.onError(responseClass);
                        ToastUtils2.forActivityAlt(activity).showLong(
                                "Gson异常:" + e);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * 验证用户是否已经绑定
     *
     * @param type     账号类型（qq或Wechat）
     * @param id       三方账号id
     * @param callback 结果回调
     */
    public void verifyAccount(final String type, String id,
                              final BindCallback callback) {
        DebugLog.logDebug(TAG, "开始验证:checkCanBund:" + type);
        if (type == null || "".equals(type)) {
            ToastUtils2.forActivityAlt(activity).showLong("业务类型未查到");
            DebugLog.logWarning(TAG, "检测当前三方账号能否继续进行:业务类型未查到:");

        } else if (id == null || "".equals(id)) {
            ToastUtils2.forActivityAlt(activity).showLong("业务类型未查到");
            DebugLog.logWarning(TAG, "检测当前三方账号能否继续进行:业务类型未查到:");

        } else {
            String checkUrl = "";

            DebugLog.logDebug(TAG, "开始验证:请求");
            // Declared final because the Runnable below captures it.
            final Map<String, String> params = new HashMap<>();
            if (type.equals("qq")) {
                // Uses the same type mapping as bindAccount, but with the lookup endpoints
                // gUserByQqid and gUserByWxid.
                checkUrl = BaseApplication.apiRoot + "secure/user/gUserByQqid";
                params.put("openid", id);

            } else if (type.equals("Wechat")) {
                params.put("unionid", id);
                checkUrl = BaseApplication.apiRoot + "secure/user/gUserByWxid";

            } else {
                DebugLog.logDebug(TAG, "开始验证:业务类型未查到");
                ToastUtils2.forActivityAlt(activity).showLong("'业务类型未查到 '");
                return;
            }
            DebugLog.logDebug(TAG, "开始验证:请求:onLoading");
            activity.onFinish();
            activity.onLoading("数据加载中....");
            DebugLog.logDebug(TAG, "url:" + checkUrl + "context:" + activity + "|");
            // runOnUiThread runs the Runnable at once when already on the UI thread and otherwise
            // posts it. In the posted case, exceptions thrown inside run() are not caught by this
            // try.
            try {
                // checkUrl is assigned in several branches, so the Runnable cannot capture it;
                // this final copy can.
                final String requestUrl = checkUrl;
                //在主线程上发起请求
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HttpRequestManager instance = HttpRequestManager.getInstanceForActivity(activity);
                        DebugLog.logDebug(TAG, "instance:" + instance + "|");
                        // These handlers match the ones in bindAccount: "1" or the HTTP status on
                        // failure, "0" as the only success, and a "Gson异常" error for exceptions.
                        instance.postWithTag(activity, true, requestUrl, params, new HttpRequestManager.HttpCallback() {

                            @Override
                            public void onFailure(Call call, Exception exception, int id) {
                                if (activity != null) {
                                    activity.onFinish();
                                }
                                Response response = new Response();
                                response.setErrorCode("1");
                                String result = "服务连接异常：";
                                try {
                                    int code = call.execute().networkResponse().code();
                                    response.setErrorCode(code + "");
                                    result += code + "\r\n";
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                result += exception;
                                response.setErrorText(result);
                                callback.onError(response);
                                ToastUtils2.forActivityAlt(activity).showLong(result);
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onResponse2(String response) {

                                try {
                                    activity.onFinish();
                                    Gson gson = new Gson();
                                    Response responseClass = gson.fromJson(response, Response.class);
                                    if (responseClass == null) {
                                        responseClass = new Response();
                                        responseClass.setErrorCode("1");
                                        responseClass.setErrorText("数据为空");
                                        callback.onError(responseClass);
                                        ToastUtils2.forActivityAlt(activity).showLong(
                                                "数据解析异常:");
                                        return;
                                    }

                                    if (responseClass.getErrorCode() == null || responseClass.getErrorCode().equals("")) {
                                        responseClass.setErrorCode("1");
                                        responseClass.setErrorText("数据为空");
                                        callback.onError(responseClass);
                                        ToastUtils2.forActivityAlt(activity).showLong(
                                                "数据解析异常:");

                                    } else if (responseClass.getErrorCode().equals("0")) {
                                        callback.onSuccess(responseClass, response);//执行callback

                                    } else {
                                        ToastUtils2.forActivityAlt(activity).showLong(responseClass.getErrorText());
                                        callback.onError(responseClass);

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Response responseClass = new Response();
                                    responseClass.setErrorCode("1");
                                    responseClass.setErrorText("Gson异常:" + e);
                                    callback.onError(responseClass);
                                    ToastUtils2.forActivityAlt(activity).showLong(
                                            "Gson异常:" + e);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.logDebug(TAG, "Exception:|" + e);

            }
            // Logged right after scheduling, so when the Runnable was posted this line can appear
            // before the request is sent.
            DebugLog.logDebug(TAG, "开始验证:请求:onLoading2");

        }
    }

    /**
     * onSuccess receives the parsed Response together with the raw response body. onError receives
     * a Response whose errorCode is "1", an HTTP status, or the server's non-zero code.
     */
    public static interface BindCallback {

        void onError(Response response);

        void onSuccess(Response response, String Result);
    }
}

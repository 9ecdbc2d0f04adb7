/*
 * Turns network outcomes into Response objects for a callback and shows the error to the user. The
 * codes used are 0 for success, -9997 for a connection failure, -9998 for a parsing exception and
 * -9999 for a missing code or empty result. showError reads BaseApplication.useErrorDialog to
 * choose between a dialog and a long toast. The dialog shows the message trimmed after its last
 * Exception:, while the toast shows the full message.
 */
package cn.com.solvovex.mhsc.utils;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;

import okhttp3.Call;

/**
 * 响应处理相关工具类，封装处理响应的异常、错误
 */
public class ResponseHandler {

    //响应回调
    public interface ResponseCallback{
        void onSuccess(Response response, String responseString);
        void onError(Response response);
        void onCancel();
    }

    //连接错误后统一响应
    public static void handleConnectionError(final BaseActivity activity, Call call, Exception e, ResponseCallback callback){
        Response r = new Response();
        r.setErrorCode("-9997");

        String message ;
        try {
            message = "服务连接异常："+e;
        } catch (Exception e1) {
            e1.printStackTrace();
            message = "服务连接异常："+e1+e;
        }
        r.setErrorText(message);
        // The callback is notified before the message is shown to the user.
        callback.onError(r);
        showError(activity,message);
    }

    //连接错误后统一响应
    public static void handleConnectionErrorToast(BaseActivity activity, Call call, Exception e, ResponseCallback callback){
        Response r = new Response();
        r.setErrorCode("-9997");
        callback.onError(r);

        String message ;
        try {
            message = "服务连接异常："+call.execute().networkResponse().code()+e;
        } catch (Exception e1) {
            e1.printStackTrace();
            message = "服务连接异常："+e1+e;
        }
        r.setErrorText(message);

        ToastUtils2.forActivityAlt(activity).showLong(message);
    }

    //统一解析响应
    public static void handleResponse(BaseActivity activity, String str, ResponseCallback callback){

        DebugLog.logDebug("Debug_dealResponse","response:"+str);
        Response r;
        try {
            // Runs before parsing. Any exception from it, from Gson or from either callback lands
            // in the catch below and is reported as -9998.
            activity.onFinish();
            Gson gson = new Gson();
            // Gson returns null for null or empty input, which leads to the -9999 branch.
            r = gson.fromJson(str,Response.class);
            DebugLog.logDebug("Debug_dealResponse","response:"+r);
            if(r!=null){
                if(r.getErrorCode()!= null && !r.getErrorCode().equals("")){
                    if(r.getErrorCode().equals("0")){
                        callback.onSuccess(r,str);
                    }else{
                        showError(activity,r.getErrorText());
                        // The raw response text is stored in data so that onError can inspect the
                        // full body.
                        r.setData(str);
                        callback.onError(r);
                    }
                }else{
                    r = new Response();
                    r.setErrorCode("-9999");
                    r.setErrorText("数据为空");
                    callback.onError(r);
                    showError(activity,"数据解析异常");
                }
            }else{
                r = new Response();
                r.setErrorCode("-9999");
                r.setErrorText("数据为空");
                callback.onError(r);
                showError(activity,"数据解析异常");
            }
        } catch (Exception e) {
            e.printStackTrace();
            r = new Response();
            r.setErrorCode("-9998");
            r.setErrorText("Gson异常:" + e);
            callback.onError(r);
            showError(activity, "Gson异常:" + e);
        }
    }

    //去掉最后一个"Exception:"及其之前的内容
    private static String extractErrorMessage(String errorMsg) {
        // For text ending in IOException: timeout, everything through the last Exception: (its 10
        // characters included) is removed, leaving ' timeout'.
        if (errorMsg.contains("Exception:")) {
            int which =  errorMsg.lastIndexOf("Exception:") + 10;
            return errorMsg.replace(errorMsg.substring(0, which), "");
        }
        return errorMsg;
    }


    /**
     * In dialog mode, an empty or null message is replaced by a generic busy text; the toast path
     * shows the message exactly as given.
     */
    private static void showError(BaseActivity activity, String message){

        if(BaseApplication.useErrorDialog){
            if(!StringUtils2.isEmptyOrNull(message)){

                DialogUtils.showErrorDialogOnUiThread(activity, extractErrorMessage(message));

            }else{
                DialogUtils.showErrorDialogOnUiThread(activity,"系统繁忙，请稍后再试");
            }


        }else{
            ToastUtils2.forActivityAlt(activity).showLong(message);
        }
    }

}

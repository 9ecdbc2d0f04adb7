/*
 * Sorts a raw JSON server reply and reports it through a DealResponseListener callback.
 * dealResponse parses the reply into CommonResponse. Error code "0" goes to onSuccess, and any
 * other non-empty code goes to onError with the server's error text. A null parse result, a
 * missing or empty code, or an exception all go to onException. dealException forwards a caller's
 * exception and uses a fixed description when it is null.
 */
package cn.com.solvovex.library.android.utils.http;

import android.support.annotation.Nullable;

import cn.com.solvovex.library.android.beans.CommonResponse;
import cn.com.solvovex.library.android.beans.JavaBean;
import cn.com.solvovex.library.android.utils.log.LogUtils;

/**
 * response数据处理
 */
public class ResponseDealer {

  private static final String TAG = "Debug_" + ResponseDealer.class.getSimpleName();

  public static void dealException(Exception e, DealResponseListener listener) {

    // The json argument is always null here, and a null exception is passed on as null.
    listener.onException(e, null == e ? "产生未知异常" : e.getMessage(), null);

  }

  public static void dealResponse(String json, DealResponseListener listener) {

    LogUtils.D(TAG, "response:" + json);
    try {
      CommonResponse response = JavaBean.fromJson(json, CommonResponse.class);

      if (null != response) {

        // 应该判断返回的对象中errorCode是否正确，根据实际情况判断构
        String errorCode = response.getErrorCode();
        // An absent or empty code counts as malformed data, not as success or a server error.
        if (null == errorCode || errorCode.isEmpty()) {
          listener.onException(new Exception("服务器数据异常！"), "服务器数据异常！", json);
          return;
        }
        if ("0".equals(errorCode)) {// TODO 改错误判断
          // 成功
          listener.onSuccess(json);
        } else {
          // 失败
          listener.onError(response.getErrorText(), json);
        }
      } else {
        listener.onException(new Exception("服务器数据异常！"), "服务器数据异常！", json);
      }
    } catch (Exception e) {
      // The try also wraps onSuccess and onError, so a listener that throws gets onException
      // afterwards; the caught exception is replaced and only its message is appended.
      listener.onException(new Exception("服务器数据异常！"), "服务器数据异常！\n" + e.getMessage(), json);
    }
  }

  /**
   * dealResponse reports only through onSuccess, onError and onException; onCancel is left for
   * callers to invoke.
   */
  public interface DealResponseListener {

    void onCancel();

    /**
     * 向Server请求出错
     * 
     * @param errorText Server返回的错误描述
     * @param json      Server返回的数据
     */
    void onError(String errorText, String json);

    /**
     * 程序中出现异常
     * 
     * @param e    异常
     * @param desc 异常描述
     * @param json Server返回的数据
     */
    void onException(@Nullable Exception e, String desc, @Nullable String json);

    /**
     * 向Server请求成功
     * 
     * @param json Server返回的数据
     */
    void onSuccess(String json);

  }

}

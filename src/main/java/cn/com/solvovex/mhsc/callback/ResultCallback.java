/*
 * Callback with separate hooks for success, error and exception results.
 */
package cn.com.solvovex.mhsc.callback;

/**
 * 多种类型的回调接口。用于开放给使用者，在回调中对响应结果进行处理
 */
public interface ResultCallback {
    void onSuccess(Object data);

    void onError(Object data);

    void onException(Object data);
}

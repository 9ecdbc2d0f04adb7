/*
 * Callback with success and error hooks, each given an Object.
 */
package cn.com.solvovex.mhsc.callback;

public interface SuccessCallback {
    void onSuccess(Object data);

    void onError(Object data);
}

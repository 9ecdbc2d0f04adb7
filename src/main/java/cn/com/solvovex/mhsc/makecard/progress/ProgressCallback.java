/*
 * Callback that receives a success flag and an untyped result object.
 */
package cn.com.solvovex.mhsc.makecard.progress;

public interface ProgressCallback {
    void onResult(boolean isSuccess, Object result);
}

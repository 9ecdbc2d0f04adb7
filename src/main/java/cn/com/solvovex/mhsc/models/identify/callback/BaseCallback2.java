/*
 * Declares a single cancellation hook, onCancel, that other callback interfaces extend.
 */
package cn.com.solvovex.mhsc.models.identify.callback;

public interface BaseCallback2 {
    void onCancel();
}

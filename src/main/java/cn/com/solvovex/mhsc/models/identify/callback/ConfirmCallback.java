/*
 * Adds onConfirm to the inherited onCancel, giving implementers a confirm-or-cancel pair.
 */
package cn.com.solvovex.mhsc.models.identify.callback;

public interface ConfirmCallback extends BaseCallback2 {
    void onConfirm();
}

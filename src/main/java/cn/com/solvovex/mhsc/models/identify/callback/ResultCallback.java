/*
 * Declares a single argument-free onResult hook, without any inherited onCancel.
 */
package cn.com.solvovex.mhsc.models.identify.callback;

public interface ResultCallback {
    void onResult();
}

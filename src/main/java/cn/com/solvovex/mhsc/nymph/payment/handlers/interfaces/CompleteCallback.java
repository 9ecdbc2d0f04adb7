/*
 * Callback contract whose one method takes no arguments and returns nothing.
 */
package cn.com.solvovex.mhsc.nymph.payment.handlers.interfaces;

public interface CompleteCallback {
    void onComplete();
}

/*
 * Callback contract whose one method receives a single string and returns nothing.
 */
package cn.com.solvovex.mhsc.nymph.payment.handlers.interfaces;

public interface MessageCallback {

    void onMessage(String message);
}

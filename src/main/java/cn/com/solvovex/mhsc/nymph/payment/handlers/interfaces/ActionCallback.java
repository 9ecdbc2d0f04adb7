/*
 * Callback contract with a single method that takes no arguments and returns nothing.
 */
package cn.com.solvovex.mhsc.nymph.payment.handlers.interfaces;

public interface ActionCallback {

    void onAction();
}

/*
 * Forwards two WebView calls to listeners set from native code: selectedpay hands its message to
 * the calculate-payment listener, and okButtonAction fires the pay-result listener. Each call is
 * dropped while its listener is null. WebView invokes these methods on a background thread, not
 * the UI thread.
 */
package cn.com.solvovex.mhsc.payment.bridge;

import android.webkit.JavascriptInterface;

import cn.com.solvovex.mhsc.jsbridge2.JsBridge;
import cn.com.solvovex.mhsc.nymph.payment.handlers.interfaces.ActionCallback;
import cn.com.solvovex.mhsc.nymph.payment.handlers.interfaces.MessageCallback;

public class PaymentJsBridge extends JsBridge {
    private String tag = "Debug_" + PaymentJsBridge.class.getSimpleName();
    private MessageCallback calcListener;
    private ActionCallback payResultListener;

    @Override
    @JavascriptInterface
    public void okButtonAction() {
        if (payResultListener != null) {
            payResultListener.onAction();
        }
    }

    @Override
    @JavascriptInterface
    public void selectedpay(String message) {
        if (calcListener != null) {
            calcListener.onMessage(message);
        }
    }

    public void setOnCalculatePaymentListener(MessageCallback listener) {
        this.calcListener = listener;
    }

    public void setOnPayResultClickListener(ActionCallback listener) {
        this.payResultListener = listener;
    }
}

/*
 * Declares the calls a WebView page can make through @JavascriptInterface, each with an empty
 * body, so subclasses such as PaymentJsBridge override only the calls they handle.
 */
package cn.com.solvovex.mhsc.jsbridge2;

import android.webkit.JavascriptInterface;

public class JsBridge {
    private String tag = "Debug_" + JsBridge.class.getSimpleName();

    @JavascriptInterface
    public void clickConfirmButton() {

    }

    @JavascriptInterface
    public void payAction(String params) {

    }

    @JavascriptInterface
    public void selectedpay(String params) {

    }

    @JavascriptInterface
    public void okButtonAction() {

    }

    @JavascriptInterface
    public void showHospital(String hospitalLevel, String name) {
    }

    @JavascriptInterface
    public void clickfunction(String time, String statue) {

    }
}

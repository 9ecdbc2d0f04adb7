/*
 * Exposes a confirm-button hook to page JavaScript. When the page calls clickConfirmButton, the
 * registered OnConfirmClickListener runs on the activity's UI thread. The other JsBridge methods
 * are overridden with empty bodies, so those page calls have no effect here. The listener is
 * optional and can be set or replaced at any time.
 */
package cn.com.solvovex.mhsc.nymph.reservation.handles.jsbridge;

import android.webkit.JavascriptInterface;

import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.jsbridge2.JsBridge;

public class ConfirmJsBridge extends JsBridge {
    private String tag = "Debug_" + ConfirmJsBridge.class.getSimpleName();
    private BaseActivity activity;
    private OnConfirmClickListener confirmListener;

    public ConfirmJsBridge(BaseActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    @Override
    public void clickConfirmButton() {
        // JavascriptInterface methods are called on a WebView background thread, so the listener
        // is posted to the UI thread; with no listener set, the click is dropped.
        if (confirmListener != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    confirmListener.onConfirmClick();
                }
            });
        }
    }

    /**
     * Passing null makes later confirm clicks do nothing.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    /**
     * This and the following overrides accept the page's hospital, function, payment and OK calls
     * and do nothing with them.
     */
    @Override
    public void showHospital(String name, String id) {

    }

    @Override
    public void clickfunction(String functionName, String parm) {

    }

    @Override
    public void selectedpay(String s) {

    }

    @Override
    public void payAction(String s) {

    }

    @Override
    public void okButtonAction() {

    }
}

/*
 * Builds an alipays: deep link that carries the server-given page URL as an encoded query
 * parameter, and starts it from the held activity. with and getInstance each create a new
 * instance, and setCallback returns this for chaining. start, startAuth and startPay all go
 * through openUrl. Failures reach the caller only through the optional callback: onAuthFailed for
 * a null or empty URL, and both not-installed methods when no app handles the link.
 */
package cn.com.solvovex.mhsc.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开支付宝客户端完成服务器给出的认证页面（url）。没有安装支付宝时告诉回调方。
 * 认证结果由页面回到应用后向服务器查询，这里不回传。
 */
public class AlipayAuth {
    private final Activity activity;
    private AlipayAuthCallback callback;

    private AlipayAuth(Activity activity) {
        this.activity = activity;
    }

    public static AlipayAuth with(Activity activity) {
        return new AlipayAuth(activity);
    }

    public static AlipayAuth getInstance(Activity activity) {
        return new AlipayAuth(activity);
    }

    public AlipayAuth setCallback(AlipayAuthCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start(String url) {
        openUrl(url);
    }

    public void startAuth(String url) {
        openUrl(url);
    }

    public void startPay(String url) {
        openUrl(url);
    }

    /**
     * 在支付宝中打开认证页面
     */
    public void openUrl(String url) {
        // A null or empty URL never starts an activity. The caller hears onAuthFailed only if a
        // callback was set.
        if (url == null || url.isEmpty()) {
            if (callback != null) {
                callback.onAuthFailed();
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + Uri.encode(url)));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onClientNotInstalled();
                // Both methods fire in this order. Because the defaults are empty, a callback that
                // overrides only one of them reacts only once.
                callback.onAlipayNotInstalled();
            }
        }
    }

    /**
     * The screens name the not-installed notice in two ways; each hears the one it implements.
     */
    public interface AlipayAuthCallback {
        /**
         * Every method has an empty default, so implementers override only the events they need.
         */
        default void onAuthFailed() {
        }

        default void onClientNotInstalled() {
        }

        default void onAlipayNotInstalled() {
        }
    }
}

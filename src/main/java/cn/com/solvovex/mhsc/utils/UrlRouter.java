/*
 * Decides whether a link from a web page goes to the system: non-http links start an activity, and
 * http(s) links are left to the caller.
 */
package cn.com.solvovex.mhsc.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * 网页中不能由WebView打开的链接(电话、短信、邮件及其他应用的链接)交给系统处理
 */
public class UrlRouter {

    /**
     * @return 已处理时为true，http(s)链接为false，由WebView加载
     */
    public static boolean handleUrl(String url, Activity activity) {
        // A null URL is also reported as unhandled.
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        // tel: links open the dialer with the number filled in instead of calling. Every other
        // scheme uses ACTION_VIEW.
        Intent intent = new Intent(url.startsWith("tel:") ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils2.showShortToastInContext(activity, "未安装可以打开此链接的应用");
        }
        // Returns true even when no app was found, since the toast has already told the user.
        return true;
    }
}

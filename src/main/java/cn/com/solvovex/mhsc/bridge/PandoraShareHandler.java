/*
 * Opens a link from Pandora pages in an external app using the activity currently held by
 * ActivityHolder.
 */
package cn.com.solvovex.mhsc.bridge;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import cn.com.solvovex.mhsc.utils.ActivityHolder;
import cn.com.solvovex.pandora.component.UtilCompent;

/**
 * 把Pandora页面给出的链接交给手机上的浏览器打开
 */
public class PandoraShareHandler implements UtilCompent {
    @Override
    public void loadUrlByBrowser(String urlStr) {
        Activity activity = ActivityHolder.getInstance().getActivity();
        // With no current activity there is nothing to start from, so the link is dropped.
        if (activity == null) {
            return;
        }
        try {
            // An unparsable or unsupported link ends up in ActivityNotFoundException, which is
            // caught and ignored.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlStr)));
        } catch (ActivityNotFoundException e) {
            // 手机上没有能打开该链接的应用
        }
    }
}

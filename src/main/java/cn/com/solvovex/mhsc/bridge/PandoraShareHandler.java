package cn.com.solvovex.mhsc.bridge;

import android.app.Activity;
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
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlStr)));
    }
}

/*
 * Handles requests forwarded by the WeChat SDK's handler activity. A get-message request
 * relaunches this app through its launcher intent. A show-message request displays the extension
 * info of an app-extension payload as a toast.
 */
package cn.com.solvovex.mhsc.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        Logger2.verbose("Debug_WXEntryActivity", "onGetMessageFromWXReq");
        // The launch intent is looked up by this app's own package name, so it opens the app's
        // normal entry screen.
        Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(iLaunchMyself);
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        Logger2.verbose("Debug_WXEntryActivity", "onShowMessageFromWXReq");
        // Any other media type, a null message or a missing media object is ignored with nothing
        // shown.
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }

}

/*
 * Receives requests from WeChat through the ShareSDK handler activity. A get-message request
 * starts this app's launch activity. A show-message request shows the extInfo of an app-extend
 * payload as a short toast and ignores any other payload.
 */
package cn.com.solvovex.mhsc_binzhou.wxapi;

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
        // 收到微信消息后打开本应用的启动界面
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // The intent comes from the package manager for this app's own package, so it targets the
        // activity declared as launcher.
        startActivity(intent);
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        Logger2.verbose("Debug_WXEntryActivity", "onShowMessageFromWXReq");
        // The null and type checks make a message with no app-extend object do nothing.
        if (msg != null && msg.mediaObject != null
            && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}

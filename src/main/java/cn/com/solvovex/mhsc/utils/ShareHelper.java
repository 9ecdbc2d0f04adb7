/*
 * Wraps ShareSDK to sign in to and sign out of a named social platform, and to open the one-key
 * share dialog. Each public entry point initializes the SDK with the stored context before use.
 * Sign-in results go to the PlatformActionListener set through setActionListener. Sign-out is
 * confirmed from a background thread, which posts a message to a Handler that logs it on the
 * thread that built this helper.
 */
package cn.com.solvovex.mhsc.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.com.solvovex.mhsc.utils.log.Logger2;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareHelper
{
    private Handler resultHandler;
    private PlatformActionListener actionListener;
    private Context context;
    public static final String QQ_NAME = QQ.NAME;
    public static final String SINA_NAME = SinaWeibo.NAME;
    public static final String WECHAT_NAME = Wechat.NAME;

    public ShareHelper(Context context)
    {
        this.context = context;
        // The Handler binds to the constructing thread's Looper, so its toasts run there. Codes 1
        // to 4 are logged as success, cancel, error and cleared. Code 1 needs a non-null msg.obj
        // for its toast text.
        resultHandler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                switch (msg.what)
                {
                    case 1:
                        Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                        Logger2.verbose("Debug_ShareUtils", "认证成功");
                        break;
                    case 2:
                        Logger2.verbose("Debug_ShareUtils", "用户取消");
                        break;
                    case 3:
                        Toast.makeText(context, "授权错误", Toast.LENGTH_SHORT).show();
                        Logger2.verbose("Debug_ShareUtils", "授权错误");
                        break;
                    case 4:
                        Logger2.verbose("Debug_ShareUtils", "授权已清除");
                        break;
                }
            }
        };
        ShareSDK.initSDK(context);

    }

    private void authorize(Platform plat)
    {
        plat.SSOSetting(false);
        // showUser(null) requests the current user's profile. Its outcome reaches only the
        // listener attached here, and only if one was set before this call.
        if (actionListener != null)
        {
            plat.setPlatformActionListener(actionListener);
        }
        plat.showUser(null);
    }

    private void removeAuth(final Platform platform)
    {

        if (platform == null)
        {
            return;
        }
        // After the account is cleared, a check runs on another thread after a 500 ms pause. The
        // check sits in finally, so an interrupted sleep still checks.
        platform.removeAccount(true);
        new Thread()
        {
            @Override
            public void run()
            {

                Message message = Message.obtain();
                try
                {
                    Thread.sleep(500);
                } catch (InterruptedException e)
                {
                    e.printStackTrace();
                } finally
                {
                    // Message 4 is sent only if the platform's stored user id reads as empty after
                    // the wait; otherwise nothing is reported.
                    if ("".equals(platform.getDb().getUserId()))
                    {
                        message.what = 4;
                        resultHandler.sendMessage(message);
                        Logger2.debug("Debug_ShareUtils", platform.getName() + "授权已清除");
                    }
                }
            }
        }.start();
    }




    public void login(String platform)
    {
        Logger2.verbose("Debug_ShareUtils", "authLogin");

        ShareSDK.initSDK(context);
        Platform plat = null;
        // The name is one of the platform NAME constants, such as QQ_NAME. removeAuth returns
        // early when getPlatform yields null.
        plat = ShareSDK.getPlatform(context, platform);


        authorize(plat);
        Logger2.verbose("Debug_ShareUtils", "authLogin:finish");
    }

    public void clearAuth(String platform)
    {
        Logger2.verbose("Debug_ShareUtils", "clearAuth");
        ShareSDK.initSDK(context);
        Platform plat = null;
        plat = ShareSDK.getPlatform(context, platform);

        removeAuth(plat);
        Logger2.verbose("Debug_ShareUtils","clearAuth:finish");
    }



    public void setActionListener(PlatformActionListener actionListener)
    {
        this.actionListener = actionListener;
    }

    public void showShare(String urlTitle, String urlText, String urlImage, String url)
    {
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(urlTitle);
        oks.setText(urlText);

        // With no image URL, the dialog uses launcher.jpg at the root of external storage instead.
        if (urlImage == null)
        {
            // imagePath是图片的本地路径
            oks.setImagePath(Environment.getExternalStorageDirectory() + "/launcher.jpg");//确保SDcard下面存在此张图片
        } else
        {
            oks.setImageUrl(urlImage);
        }

        oks.setUrl(url);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(url);
        // This variant reports results to the listener field, which may still be null.
        // showShareWithListener is the same flow with a listener passed per call.
        oks.setCallback(actionListener);
        // The text-message platform is hidden from the share grid.
        oks.addHiddenPlatform(ShortMessage.NAME);
        oks.show(context);
    }

    public void showShareWithListener(String title, String text, String img, String url, PlatformActionListener listener)
    {
        ShareSDK.initSDK(context);
        OnekeyShare onekeyShare = new OnekeyShare();
        onekeyShare.disableSSOWhenAuthorize();
        onekeyShare.setTitle(title);
        onekeyShare.setText(text);
        if (img == null)
        {
            onekeyShare.setImagePath(Environment.getExternalStorageDirectory() + "/launcher.jpg");
        } else
        {
            onekeyShare.setImageUrl(img);
        }

        onekeyShare.setUrl(url);
        onekeyShare.setTitleUrl(url);
        onekeyShare.setCallback(listener);
        onekeyShare.addHiddenPlatform(ShortMessage.NAME);
        onekeyShare.show(context);
    }

}

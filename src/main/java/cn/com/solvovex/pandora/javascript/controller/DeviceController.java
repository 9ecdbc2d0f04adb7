/*
 * Exposes device and host actions to web pages; each public method takes the page's JSON
 * parameters, a ResultHandler for the reply and the calling WebView. Most calls fetch a host
 * component from the PandoraWeb singleton and either forward a string map to it or relay its
 * asynchronous success result; when the component is absent they do nothing and send no reply. The
 * others act directly through Android: reading the app version, placing a call, opening another
 * app by scheme and posting a notification. Keys read with getString outside a try are required,
 * and a missing one throws JSONException before any action.
 */
package cn.com.solvovex.pandora.javascript.controller;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import cn.com.solvovex.pandora.PandoraWeb;
import cn.com.solvovex.pandora.R;
import cn.com.solvovex.pandora.component.TokenCompent;
import cn.com.solvovex.pandora.component.UtilCompent;
import cn.com.solvovex.pandora.javascript.bridge.ComponentController;
import cn.com.solvovex.pandora.javascript.bridge.ResultHandler;
import cn.com.solvovex.pandora.utils.UIUtils;
import cn.com.solvovex.pandora.view.PandoraWebActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AnnotationProcessor stores this class under this name, so renaming it changes how the controller
 * is looked up.
 */
@ComponentController(name = "DeviceController")
public class DeviceController {

    private String TAG = "DeviceController";

    /**
     * Relays the host's app config object unchanged; the error callback sends nothing to the page.
     */
    public void getAppConfig(final JSONObject para, final ResultHandler handler, final WebView webView) throws JSONException {
        TokenCompent tokenCompent = PandoraWeb.getInstance().getTokenCompent();
        if (tokenCompent != null) {
            tokenCompent.getAppConfig(new TokenCompent.AppConfigListener() {

                @Override
                public void onSuccess(JSONObject appConfigInfo) {
                    handler.callSuccess(appConfigInfo);
                }

                @Override
                public void onError(String error) {

                }
            });

        }
    }

    /**
     * Reads versionName of the running package. A failed lookup still sends appVersion as an empty
     * string but adds an error message, and the presence of that error key routes the reply to
     * callFail.
     */
    public void getAppVersion(final JSONObject para, ResultHandler handler, final WebView webView) throws JSONException {
        PackageInfo packageInfo;
        String version = "";
        JSONObject object = new JSONObject();
        try {
            packageInfo = webView.getContext().getPackageManager().getPackageInfo(webView.getContext().getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            object.put("error", e.getMessage());
        }
        object.put("appVersion", version);
        if (object.has("error")) {
            handler.callFail(object);
        } else {
            handler.callSuccess(object);
        }

    }

    /**
     * Passes the host's page-parameter object straight to callSuccess; the failure callback sends
     * nothing.
     */
    public void getParaForView(final JSONObject para, final ResultHandler handler, final WebView webView) {
        TokenCompent tokenCompent = PandoraWeb.getInstance().getTokenCompent();
        if (tokenCompent != null) {
            tokenCompent.getParaForView(new TokenCompent.getParaForViewListener() {
                @Override
                public void onSuccess(JSONObject json) {
                    handler.callSuccess(json);
                }

                @Override
                public void onFail(String error) {
                }
            });
        }
    }

    /**
     * Adds the token to the page's own parameter object and replies with it, so every key the page
     * sent comes back alongside it: parameters {"scope":"a"} yield {"scope":"a","token":<token>}.
     */
    public void getToken(final JSONObject para, final ResultHandler handler, final WebView webView) throws JSONException {
        TokenCompent tokenCompent = PandoraWeb.getInstance().getTokenCompent();
        if (tokenCompent != null) {
            tokenCompent.getToken(new TokenCompent.TokenListener() {
                @Override
                public void onSuccess(String t) {
                    try {
                        para.put("token", t);
                        handler.callSuccess(para);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(String error) {
                }
            });
        }
    }

    /**
     * Relays the host's user object. Any exception thrown inside callSuccess is caught and printed
     * instead of reaching the host component.
     */
    public void getUserInfo(JSONObject para, final ResultHandler handler, final WebView webView) {

        TokenCompent tokenCompent = PandoraWeb.getInstance().getTokenCompent();
        if (tokenCompent != null) {
            tokenCompent.getUserInfo(new TokenCompent.UserInfoListener() {
                @Override
                public void onSuccess(JSONObject userObject) {
                    try {

                        handler.callSuccess(userObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String error) {

                }
            });

        }
    }

    /**
     * Forwards the required url to the host util component; no reply is sent in either case.
     */
    public void loadUrlByBrowser(final JSONObject para, ResultHandler handler, final WebView webView) throws JSONException {
        UtilCompent utilCompent = PandoraWeb.getInstance().getUtilCompent();
        if (utilCompent != null) {
            utilCompent.loadUrlByBrowser(para.getString("url"));
        }
    }

    /**
     * Places the call directly with ACTION_CALL once CALL_PHONE is granted. The permission request
     * needs the WebView's activity to be a FragmentActivity, or the cast throws. No reply goes to
     * the page.
     */
    @SuppressLint("CheckResult")
    public void makeCall(final JSONObject para, final ResultHandler handler, final WebView webView) throws JSONException {
        final String phone = para.getString("phoneNum");
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) UIUtils.getActivityFromView(webView));
        rxPermissions
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            // Example: phoneNum 12345 becomes the data URI tel:12345.
                            intent.setData(Uri.parse("tel:" + phone));
                            webView.getContext().startActivity(intent);
                        } else {
                            Toast.makeText(webView.getContext(), "您已禁止App获得拨打电话的权限，请在设置中打开相关权限再使用", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Wraps the page's url in a one-entry map, the form TokenCompent.openNewView takes.
     */
    public void openNewView(final JSONObject para, final ResultHandler handler, final WebView webView) throws JSONException {
        TokenCompent tokenCompent = PandoraWeb.getInstance().getTokenCompent();
        if (tokenCompent != null) {
            final HashMap<String, String> map_url = new HashMap<>();
            map_url.put("url", para.getString("url"));
            tokenCompent.openNewView(map_url);
        }
    }

    /**
     * Tries to open the app registered for the page's scheme URI with an ACTION_VIEW intent. Any
     * exception, including a missing scheme key or no installed app to handle it, falls to the
     * catch. The catch opens downloadurlandroid inside PandoraWebActivity when it is present, or
     * otherwise shows a not-installed toast.
     */
    public void openThirdApp(JSONObject para, ResultHandler handler, final WebView webView) throws JSONException {
        String url = para.toString();
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(para.getString("scheme"));
            intent.setData(content_url);
            Activity activityFromContext = UIUtils.getActivityFromContext(webView.getContext());
            activityFromContext.startActivity(intent);
        } catch (Exception e) {
            String downloadUrl = para.optString("downloadurlandroid");
            if (TextUtils.isEmpty(downloadUrl)) {
                Toast.makeText(UIUtils.getActivityFromContext(webView.getContext()), "您没有安装客户端", Toast.LENGTH_SHORT).show();
            } else {
                // The download page opens in this library's own web activity, passed as the url
                // extra.
                Intent intent = new Intent(UIUtils.getActivityFromView(webView), PandoraWebActivity.class);
                intent.putExtra("url", downloadUrl);
                UIUtils.getActivityFromView(webView).startActivity(intent);
            }
        }
    }

    /**
     * Posts a local notification with the page's title and content, using the launcher icon as
     * both small and large icon and cancelling itself on tap.
     */
    @SuppressLint("CheckResult")
    public void sendNotify(JSONObject para, ResultHandler handler, final WebView webView) throws JSONException {
        String content = para.getString("content");
        String title = para.getString("title");

        NotificationManager manager = (NotificationManager) webView.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Android 8.0 and later require a channel; on later calls, creating the existing notice id
        // again does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("notice", "通知", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(webView.getContext(), "notice");
        } else {
            builder = new Notification.Builder(webView.getContext());
        }
        builder.setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(webView.getContext().getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true);
        // A random id keeps each notification separate instead of replacing the previous one; two
        // calls that draw the same id would replace each other.
        manager.notify(new Random().nextInt(), builder.build());
    }

    /**
     * Copies title, url and filetype under the same names; all three are required.
     */
    public void shareDownLoadFile(JSONObject para, ResultHandler handler, WebView webView) throws JSONException {
        TokenCompent tokenCompent = PandoraWeb.getInstance().getTokenCompent();
        if (tokenCompent != null) {
            HashMap<String, String> fileMap = new HashMap<>();
            fileMap.put("title", para.getString("title"));
            fileMap.put("url", para.getString("url"));
            fileMap.put("filetype", para.getString("filetype"));
            tokenCompent.shareDownLoadFile(fileMap);
        }
    }

    /**
     * Copies six required string keys under the same names; getString throws on any one that is
     * missing, base64 included.
     */
    public void shareFile(JSONObject para, ResultHandler handler, WebView webView) throws JSONException {
        TokenCompent tokenCompent = PandoraWeb.getInstance().getTokenCompent();
        if (tokenCompent != null) {
            HashMap<String, String> fileMap = new HashMap<>();
            fileMap.put("content", para.getString("content"));
            fileMap.put("filename", para.getString("filename"));
            fileMap.put("title", para.getString("title"));
            fileMap.put("url", para.getString("url"));
            fileMap.put("base64", para.getString("base64"));
            fileMap.put("filetype", para.getString("filetype"));
            tokenCompent.shareFile(fileMap);
        }
    }

    /**
     * Unlike the other share methods, this one reads all six required keys before checking for the
     * component. A missing key therefore throws even when no token component is configured.
     */
    public void shareFileByRequestInterface(JSONObject para, ResultHandler handler, WebView webView) throws JSONException {
        TokenCompent tokenCompent = PandoraWeb.getInstance().getTokenCompent();
        final HashMap<String, String> map_url = new HashMap<>();
        map_url.put("url", para.getString("url"));
        map_url.put("para", para.getString("para"));
        map_url.put("responseTarget", para.getString("responseTarget"));
        map_url.put("system", para.getString("system"));
        map_url.put("filename", para.getString("filename"));
        map_url.put("filetype", para.getString("filetype"));
        if (tokenCompent != null) {
            tokenCompent.shareFileByRequestInterface(map_url);
        }
    }
}

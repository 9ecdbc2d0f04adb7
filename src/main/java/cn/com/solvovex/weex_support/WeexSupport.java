/*
 * Sets up the Weex SDK for the host app and stores the handlers the host supplies in public static
 * fields. init must run before anything that reads them. It keeps the application context, builds
 * an InitConfig with the HTTP and image adapters, and initializes the engine. It then registers
 * one custom component and eight modules under the names Weex code uses to look them up, and
 * finally stores the ten handlers. startWeexActivity registers the navigator module again before
 * it launches the given intent.
 */
package cn.com.solvovex.weex_support;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.com.solvovex.weex_support.adapter.ImageAdapter;
import cn.com.solvovex.weex_support.adapter.WXHttpAdapter;
import cn.com.solvovex.weex_support.interfaces.IAlisdkIdentifyHandler;
import cn.com.solvovex.weex_support.interfaces.IBusinessListHandler;
import cn.com.solvovex.weex_support.interfaces.ILocationHandler;
import cn.com.solvovex.weex_support.interfaces.ILoginHandler;
import cn.com.solvovex.weex_support.interfaces.IMaterialHandler;
import cn.com.solvovex.weex_support.interfaces.INetWorkHandler;
import cn.com.solvovex.weex_support.interfaces.IPopNPageHandler;
import cn.com.solvovex.weex_support.interfaces.IRequestTokenHandler;
import cn.com.solvovex.weex_support.interfaces.IStartActivityHandler;
import cn.com.solvovex.weex_support.interfaces.ITokenHandler;
import cn.com.solvovex.weex_support.module.FunctionModule;
import cn.com.solvovex.weex_support.module.ImageModule;
import cn.com.solvovex.weex_support.module.NavigatorModule;
import cn.com.solvovex.weex_support.module.WXAlertModule;
import cn.com.solvovex.weex_support.module.WXLocationModule;
import cn.com.solvovex.weex_support.module.WXNetWorkModule;
import cn.com.solvovex.weex_support.module.WXSoundModule;
import cn.com.solvovex.weex_support.module.WXTokenModule;
import cn.com.solvovex.weex_support.wxcomponent.SimplePictureComponent;

import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;

public class WeexSupport extends Application {
    /**
     * The application-level context captured in init, so the static field does not hold on to an
     * activity.
     */
    private static Context mContext;
    /**
     * This field and the nine handler fields below stay null until init assigns them.
     */
    public static ITokenHandler iTokenHandler;
    public static ILoginHandler iLoginHandler;
    public static IRequestTokenHandler iRequestTokenHandler;
    public static IBusinessListHandler iBusinessListHandler;
    public static IMaterialHandler iMaterialHandler;
    public static INetWorkHandler iNetWorkHandler;
    public static IStartActivityHandler iStartActivityHandler;
    public static IPopNPageHandler iPopNPageHandler;
    public static ILocationHandler iLocationHandler;
    public static IAlisdkIdentifyHandler identifyHandler;

    public static void init
            (Application application, ITokenHandler iTokenHandler, ILoginHandler iLoginHandler,
             IRequestTokenHandler iRequestTokenHandler, IBusinessListHandler iBusinessListHandler,
             IMaterialHandler iMaterialHandler, INetWorkHandler iNetWorkHandler,
             IStartActivityHandler iStartActivityHandler,
             IPopNPageHandler iPopNPageHandler, ILocationHandler iLocationHandler,
             IAlisdkIdentifyHandler identifyHandler)
    {
        mContext = application.getApplicationContext();

        // The adapters go into the config before initialize, so the engine uses them for network
        // requests and image loading.
        InitConfig config = new InitConfig.Builder()
                .setHttpAdapter(new WXHttpAdapter())
                .setImgAdapter(new ImageAdapter(application))
                .build();
        WXSDKEngine.initialize(application, config);
        // All registrations share one try block, so a WXException skips every registration after
        // the failing one. The exception is only printed, and the handler assignments below still
        // run.
        try {
            // The string is the name Weex code uses to reach the registered class.
            WXSDKEngine.registerComponent
                    ("simplepicture", SimplePictureComponent.class);
            WXSDKEngine.registerModule
                    ("WXAlertModule", WXAlertModule.class);
            WXSDKEngine.registerModule
                    ("tokenHandler", WXTokenModule.class);
            WXSDKEngine.registerModule
                    ("functionHandler", FunctionModule.class);
            WXSDKEngine.registerModule
                    ("imageHandler", ImageModule.class);
            WXSDKEngine.registerModule
                    ("WXNetWorkModule", WXNetWorkModule.class);
            WXSDKEngine.registerModule
                    ("navigator", NavigatorModule.class);
            WXSDKEngine.registerModule
                    ("locationHandler", WXLocationModule.class);
            WXSDKEngine.registerModule
                    ("soundsplayermodule", WXSoundModule.class);
        } catch (WXException e) {
            e.printStackTrace();
        }

        WeexSupport.iTokenHandler = iTokenHandler;
        WeexSupport.iLoginHandler = iLoginHandler;
        WeexSupport.iRequestTokenHandler = iRequestTokenHandler;
        WeexSupport.iBusinessListHandler = iBusinessListHandler;
        WeexSupport.iMaterialHandler = iMaterialHandler;
        WeexSupport.iNetWorkHandler = iNetWorkHandler;
        WeexSupport.iStartActivityHandler = iStartActivityHandler;
        WeexSupport.iPopNPageHandler = iPopNPageHandler;
        WeexSupport.iLocationHandler = iLocationHandler;
        WeexSupport.identifyHandler = identifyHandler;
    }

    /**
     * A registration failure is only printed, and the activity is still started. A context that is
     * not an Activity needs FLAG_ACTIVITY_NEW_TASK on the intent, or Android throws on
     * startActivity.
     */
    public static void startWeexActivity(Context context, Intent intent) {
        try {
            WXSDKEngine.registerModule
                    ("navigator", NavigatorModule.class);
        } catch (WXException e) {
            e.printStackTrace();
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}

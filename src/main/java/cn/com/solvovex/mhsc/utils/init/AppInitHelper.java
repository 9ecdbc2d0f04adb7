/*
 * Sets up the Weex container with the app's handlers for token, login, token request, business
 * list, material upload, network, activity start, page pop, location and Alipay identity, then
 * starts JPush. Every handler is built with the Application except material upload, whose calls
 * are redirected to a handler built from the foremost activity at the time of each upload.
 */
package cn.com.solvovex.mhsc.utils.init;

import android.app.Application;

import cn.com.solvovex.mhsc.weex.material.AlisdkIdentifyHandler;
import cn.com.solvovex.mhsc.weex.material.BusinessListHandler;
import cn.com.solvovex.mhsc.weex.material.LocationHandler;
import cn.com.solvovex.mhsc.weex.material.LoginHandler;
import cn.com.solvovex.mhsc.weex.material.MaterialUploadHandler;
import cn.com.solvovex.mhsc.weex.material.NetworkHandler;
import cn.com.solvovex.mhsc.weex.material.PopPageHandler;
import cn.com.solvovex.mhsc.weex.material.StartActivityHandler;
import cn.com.solvovex.mhsc.weex.material.TokenHandler;
import cn.com.solvovex.mhsc.weex.material.TokenRequestHandler;
import cn.com.solvovex.weex_support.ActivityUtils;
import cn.com.solvovex.weex_support.WeexSupport;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用启动时初始化Weex容器(交给它本应用的登录、令牌、网络、页面跳转等处理)和推送。
 */
public class AppInitHelper {
    /**
     * Eager singleton; init is meant to be called with the Application during startup.
     */
    private static final AppInitHelper instance = new AppInitHelper();

    public static AppInitHelper getInstance() {
        return instance;
    }

    public void init(Application application) {
        WeexSupport.init(application,
                new TokenHandler(application),
                new LoginHandler(application),
                new TokenRequestHandler(application),
                new BusinessListHandler(application),
                new MaterialUploadHandler(application) {
                    // built, as it must be, with the Weex page (an AppCompatActivity) that submits
                    @Override
                    public void uploadMaterial(String piid, String dmbh, boolean material) {
                        // A new handler is built from ActivityUtils.getTop() on each upload, so
                        // the page in front at that moment is used instead of the Application
                        // captured at init.
                        new MaterialUploadHandler(ActivityUtils.getTop()).uploadMaterial(piid, dmbh, material);
                    }
                },
                new NetworkHandler(),
                new StartActivityHandler(application),
                new PopPageHandler(application),
                new LocationHandler(application),
                new AlisdkIdentifyHandler());
        JPushInterface.init(application);
    }
}

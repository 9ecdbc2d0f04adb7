/*
 * Holds one application-wide instance that, when created, sets up the JavaScript bridge annotation
 * processing and caches the app's versionCode in the static appVersion. init(Application) must run
 * before getInstance, which otherwise returns null. Calling it again replaces the instance and
 * repeats both steps.
 */
package cn.com.solvovex.pandora;

import android.app.Application;
import android.content.pm.PackageManager;

import cn.com.solvovex.pandora.javascript.bridge.AnnotationProcessor;

public class BacchusManager {
    private Application application;
    public static int appVersion;//应用版本号
    private static BacchusManager instance;

    /**
     * The public constructor also runs init, so building one directly repeats the setup without
     * making it the instance.
     */
    public BacchusManager(Application application) {
        this.application = application;
        init();
    }

    public static BacchusManager getInstance() {
        return instance;
    }
    public static void init(Application application) {
        instance = new BacchusManager(application);
    }

    public Application getApplication() {
        return application;
    }
    public int getVersion() {
        try {
            String packageName = application.getPackageName();
            return application.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, appVersion ends up as 0.
            return 0;
        }
    }
    public void init() {
        //初始化注解处理
        AnnotationProcessor.init(application);
        //获取本apk的版本号
        appVersion = getVersion();
    }
}

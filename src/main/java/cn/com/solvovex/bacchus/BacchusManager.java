/*
 * Holds one process-wide manager built from the Application. Construction scans for annotated
 * controller classes, starts Stetho debugging and stores the package version code in the static
 * appVersion. init(Application) must run before getInstance, which returns null until then.
 */
package cn.com.solvovex.bacchus;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.com.solvovex.bacchus.modules.annotation.AnnotationProcessor;

import com.facebook.stetho.Stetho;

public class BacchusManager {

    private static BacchusManager instance;
    private Application application;

    /**
     * Static and written by each constructor call; it stays 0 when the package lookup fails.
     */
    public static int appVersion;

    public static BacchusManager getInstance() {
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    public BacchusManager(Application application) {
        this.application = application;

        init();
    }


    public static void init(Application application) {
        instance = new BacchusManager(application);
    }

    private String TAG = "BaseApplication";


    /**
     * Reads versionCode for this app's own package; a NameNotFoundException is printed and 0 is
     * returned instead.
     */
    public int getVersion() {
        int versionCode = 0;

        try {
            // ---get the package info---
            String pkName = application.getPackageName();
            PackageInfo pi = application.getPackageManager().getPackageInfo(
                    pkName, 0);
            versionCode = pi.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * Runs from the constructor, so the controller registry exists before any JS request can reach
     * AnnotationProcessor.getClassInstance.
     */
    public void init() {

        /* 0.注解处理器初始化 */
        AnnotationProcessor.init(application);


         /* 3.stetho调试工具初始化*/
        Stetho.initializeWithDefaults(application);


        appVersion = getVersion();
    }


}

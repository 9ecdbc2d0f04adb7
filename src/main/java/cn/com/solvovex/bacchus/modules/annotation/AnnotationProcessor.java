/*
 * Builds a static registry from component names to class names by scanning the app's dex for
 * classes under two package fragments that carry ComponentController. getClassInstance then
 * creates and caches one instance per component name on first use. init must run before lookups
 * can succeed. Both maps are static and shared by all callers. Only getClassInstance is
 * synchronized.
 */
package cn.com.solvovex.bacchus.modules.annotation;

import android.content.Context;
import android.util.Log;

import dalvik.system.DexFile;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class AnnotationProcessor {


    /**
     * Maps component name to fully qualified class name. If two classes declare the same name, the
     * one scanned later wins.
     */
    private static Map<String, String> classNameMap = new HashMap<>();
    /**
     * Caches created instances, so every call for a given name returns the same object once it has
     * been built.
     */
    private static Map<String, Object> classInstanceMap = new HashMap<>();

    private static final String mainScanPath = "cn.com.solvovex.bacchus.modules.js2androidcontroller";
    private static final String channelScanPath = "cn.com.solvovex.mhsc.bacchus.js2androidcontroller";
    private static final String tag = "注解处理器";


    /**
     *
     * @param componentName
     * 根据静态类名寻找实例对象，如果未实例化则进行对象实例化
     *
     *
     * @return  component的object对象
     */
    public synchronized static Object getClassInstance(String componentName) {

        if (componentName == null) {
            return null;
        }
        //从缓存中查找调用组件
        Object obj = classInstanceMap.get(componentName);
        String className;
        if (obj == null) {
            className = classNameMap.get(componentName);
            if (className == null) {
                /*非法组件异常，无法返回静态类名*/
                return null;
            }
            try {
                // newInstance needs an accessible no-arg constructor. On any failure the error is
                // logged, null is returned and nothing is cached, so a later call tries again.
                obj = Class.forName(className).newInstance();
            } catch (ClassNotFoundException e) {
                String errorMsg = "找不到类：" + className;
                Log.e(tag, errorMsg, e);
                return null;
            } catch (InstantiationException e) {
                String errorMsg = "类不可实例化：" + className;
                Log.e(tag, errorMsg, e);
                return null;
            } catch (IllegalAccessException e) {
                String errorMsg = "类构造方法不可访问：" + className;
                Log.e(tag, errorMsg, e);
                return null;
            }
            classInstanceMap.put(componentName, obj);
        }
        return obj;
    }




    /**
     * 扫描dex中控制器包下的类，登记带有ComponentController注解的组件名与类名
     */
    public static void init(Context context) {

        String componentName = "";
        String className = "";
        //将包下的所有类全部遍历，然后读取注册了component注解所拥有的名称——对象key-value值
        DexFile df = null;
        try {
            df = new DexFile(context.getPackageCodePath());
            Enumeration<String> entries = df.entries();
            while (entries.hasMoreElements()) {
                className = entries.nextElement();
                // The check is a substring match, not a prefix match, so nested classes and deeper
                // subpackages of either fragment are also loaded.
                if (className.contains(mainScanPath) || className.contains(channelScanPath)) {
                    // Class.forName initializes each matching class, so its static initializers
                    // run during the scan.
                    Class<?> clazz = Class.forName(className);
                    if (clazz.isAnnotationPresent(ComponentController.class)) {
                        ComponentController controller = clazz.getAnnotation(ComponentController.class);
                        componentName = controller.value();
                        classNameMap.put(componentName, className);
                        String logMsg = componentName + ":" + className;
                    }
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            e.getMessage();
        } finally {
            // Closing in finally releases the dex handle whether the scan finished or stopped
            // early.
            if (df != null) {
                try {
                    df.close();
                } catch (IOException ignored) {
                }
            }
        }
    }


}

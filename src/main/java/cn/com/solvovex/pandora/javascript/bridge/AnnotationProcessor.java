/*
 * Builds a registry of controller classes by scanning the app's dex for classes under the
 * controller package that carry ComponentController, keyed by the annotation's name. It then hands
 * out one lazily created instance per name. init must run before getClassInstance, because the
 * instance lookup reads only the name map that init fills. Both maps are static and shared by
 * every caller.
 */
package cn.com.solvovex.pandora.javascript.bridge;

import android.content.Context;
import android.util.Log;

import dalvik.system.DexFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * 注解处理器
 */
public class AnnotationProcessor {
    private final static String tag = "注解处理器";
    /**
     * 通用扫描根路径
     */
    private final static String mainScanPath = "cn.com.solvovex.pandora.javascript.controller";
    /**
     * 渠道包扫描路径
     */
    private final static ArrayList<String> channelScanPaths = new ArrayList<>();
    /**
     * className map，注解名为KEY
     */
    private static Map<String, String> classNameMap = new HashMap<>();
    /**
     * class实例map，注解名为KEY
     */
    private static Map<String, Object> classInstanceMap = new HashMap<>();

    /**
     * 初始化map
     */
    public static void init(Context context) {
        DexFile df = null;
        try {
            df = new DexFile(context.getPackageCodePath());
            Enumeration<String> enumeration = df.entries();
            while (enumeration.hasMoreElements()) {
                //全路径类名
                String className = enumeration.nextElement();
                // This is a substring match, so nested and anonymous classes such as
                // DeviceController$1 also pass; they are loaded but dropped by the annotation
                // check.
                if (className.contains(mainScanPath)) {
                    // Class.forName also initializes each matched class as it loads it.
                    Class cls = Class.forName(className);
                    if (cls.isAnnotationPresent(ComponentController.class)) {
                        ComponentController annotation = (ComponentController) cls.getAnnotation(ComponentController.class);
                        String name = annotation.name();
                        // If two classes use the same annotation name, the one scanned last is
                        // kept.
                        classNameMap.put(name, className);
                        className = name + ":" + className;
                    }
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            e.getMessage();
        } finally {
            if (df != null) {
                try {
                    df.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 获取class的一个实例
     *
     * @param clsName clsName
     * @return object
     */
    public synchronized static Object getClassInstance(String clsName) {
        if (clsName == null) {
            return null;
        }
        // Instances are cached per annotation name, so every later call with that name returns the
        // same object.
        Object object = classInstanceMap.get(clsName);
        if (object == null) {
            String cName = classNameMap.get(clsName);
            if (cName == null) {
                return null;
            }
            // Needs a public no-argument constructor. A failure is logged and returns null without
            // caching anything, so the next call tries again.
            try {
                object = Class.forName(cName).newInstance();
                classInstanceMap.put(clsName, object);
            } catch (ClassNotFoundException e) {
                String error = "找不到类：" + cName;
                Log.e(tag, error, e);
                return null;
            } catch (InstantiationException e) {
                String error = "类不可实例化：" + cName;
                Log.e(tag, error, e);
                return null;
            } catch (IllegalAccessException e) {
                String error = "类构造方法不可访问：" + cName;
                Log.e(tag, error, e);
                return null;
            }
        }
        return object;
    }
}

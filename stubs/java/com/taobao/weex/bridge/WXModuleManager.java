// Stand-in for the Weex SDK (com.taobao.android:weex_sdk), which no registry serves. Weex is a
// JavaScript page engine and renderer, which is not rebuilt here: this is a plain stand-in that
// lets the app's code run. The bridge a page script's module calls come through: the module
// registered under the name is made once per page and bound to it, and its @JSMethod of that name
// is called with the script's arguments cast to the method's parameter types (a callback stays
// the script's callback).
package com.taobao.weex.bridge;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class WXModuleManager {
    private static final Map<String, Class<? extends WXModule>> modules = new HashMap<>();
    private static final Map<String, WXSDKInstance> instances = new HashMap<>();
    private static final Map<String, Map<String, WXModule>> instanceModules = new HashMap<>();

    public static void registerModule(String moduleName, Class<? extends WXModule> moduleClass) {
        modules.put(moduleName, moduleClass);
    }

    public static void createInstance(WXSDKInstance instance) {
        instances.put(instance.getInstanceId(), instance);
    }

    public static void destroyInstance(String instanceId) {
        instances.remove(instanceId);
        instanceModules.remove(instanceId);
    }

    public static Object callModuleMethod(String instanceId, String moduleStr, String methodStr, JSONArray args) {
        WXSDKInstance instance = instances.get(instanceId);
        Class<? extends WXModule> type = modules.get(moduleStr);
        if (instance == null || type == null) return null;
        try {
            Map<String, WXModule> bound = instanceModules.get(instanceId);
            if (bound == null) instanceModules.put(instanceId, bound = new HashMap<>());
            WXModule module = bound.get(moduleStr);
            if (module == null) {
                module = type.getDeclaredConstructor().newInstance();
                module.mWXSDKInstance = instance;
                bound.put(moduleStr, module);
            }
            for (Method method : type.getMethods()) {
                if (!method.getName().equals(methodStr) || method.getAnnotation(JSMethod.class) == null) continue;
                Type[] params = method.getGenericParameterTypes();
                Object[] values = new Object[params.length];
                for (int i = 0; i < params.length && args != null && i < args.size(); i++) {
                    Object arg = args.get(i);
                    if (arg instanceof JSCallback || params[i] == String.class) {
                        values[i] = arg instanceof JSCallback || arg == null ? arg : arg instanceof String ? arg : JSON.toJSONString(arg);
                    } else {
                        values[i] = TypeUtils.cast(arg instanceof String ? JSON.parse((String) arg) : arg, params[i],
                                ParserConfig.getGlobalInstance());
                    }
                }
                return method.invoke(module, values);
            }
        } catch (Exception e) {
            throw new RuntimeException(moduleStr + "." + methodStr, e);
        }
        return null;
    }
}

/*
 * Starts native screens that Weex names by class. One class name is special-cased to open a detail
 * screen through MultiTypeDetailHandler. Any other name is loaded by reflection, its params are
 * copied as string extras, and the JS callback is handed to a public setCallback(JSCallback) if
 * the class has one. An empty name only shows a toast.
 */
package cn.com.solvovex.mhsc.weex.material;

import android.content.Context;
import android.content.Intent;

import cn.com.solvovex.mhsc.models.q.MultiTypeDetailHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.weex_support.ActivityUtils;
import cn.com.solvovex.weex_support.interfaces.IStartActivityHandler;

import com.taobao.weex.bridge.JSCallback;

import java.lang.reflect.Method;
import java.util.Map;

public class StartActivityHandler implements IStartActivityHandler {
    private Context context;

    public StartActivityHandler(Context context) {
        this.context = context;
    }

    @Override
    public void startActivity(String className, Map<String, Object> params, JSCallback callback) {
        if (StringUtils2.isEmptyOrNull(className)) {
            ToastUtils2.showShortToastInContext(context, "invalid class reference");
            return;
        }

        switch (className){
            case "cn.com.solvovex.mhsc.models.insurance.activity.InsuranceDetailActivity":
                // This branch uses ActivityUtils.getTop() as the context and ignores params and
                // callback.
                MultiTypeDetailHandler detailHandler = new MultiTypeDetailHandler(ActivityUtils.getTop(), "201");
                detailHandler.startWithTitle("失业");
                break;
            default:
                startActivityWithReflection(className, params, callback);
                break;
        }

    }

    private void startActivityWithReflection(String className, Map<String, Object> params, JSCallback callback){
        Class clazz;
        Method method;
        try {
            clazz = Class.forName(className);
            Intent intent = new Intent(context, clazz);
            for (String key : params.keySet()) {
                // Every value is turned into a string, so 3 arrives as "3" and null as "null".
                intent.putExtra(key, params.get(key) + "");
            }
            try {
                // getMethod finds only public methods, inherited ones included; if none exists,
                // the callback step is skipped.
                method = clazz.getMethod("setCallback", JSCallback.class);
            } catch (NoSuchMethodException e) {
                method = null;
            }
            if (method != null) {
                method.setAccessible(true);
                // A null receiver works only for a static setCallback; any failure here skips the
                // launch below.
                method.invoke(null,callback);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

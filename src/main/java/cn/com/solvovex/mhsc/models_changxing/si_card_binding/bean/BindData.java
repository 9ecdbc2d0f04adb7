/*
 * Holds four String fields and turns them into a name-to-value map by reflection. toHashMap walks
 * the fields declared in BindData, keeps the non-static ones of String type, and puts each
 * non-null value under its field name.
 */
package cn.com.solvovex.mhsc.models_changxing.si_card_binding.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public class BindData extends JsonBean {
    private static final String TAG = "Debug_" + BindData.class.getSimpleName();

    private String jtgx;
    private String qsrq;
    private String sfzhm;
    private String zzrq;

    @Override
    public HashMap<String, String> toHashMap() {
        HashMap<String, String> map = new HashMap<>();
        // Collects the non-static String fields declared in this class by name
        for (Field field : BindData.class.getDeclaredFields()) {
            // isAssignableFrom(String.class) also accepts a field declared as a supertype of
            // String, such as Object.
            Class<?> cls = field.getType();
            if (cls.isAssignableFrom(String.class) && !Modifier.isStatic(field.getModifiers())) {
                String key = field.getName();
                String value = null;
                try {
                    // The fields are private, so access must be opened before reading them.
                    field.setAccessible(true);
                    value = (String) field.get(this);
                } catch (IllegalAccessException e) {
                    // On failure the value stays null, and the field is left out instead of the
                    // whole map failing.
                    e.printStackTrace();
                }
                // Example: with jtgx "1" and the other three unset, the map holds only jtgx=1. TAG
                // was already skipped because it is static.
                if (key != null && value != null) {
                    map.put(key, value);
                }
            }
        }
        return map;
    }
}

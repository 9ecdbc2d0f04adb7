/*
 * Lazily created process-wide holder over one private SharedPreferences file. Each setter writes a
 * single key with apply(), so the new value is visible to getters at once while the disk write
 * happens in the background. Every getter defaults to "" except getCityId2, which falls back to
 * the current flavor's city.
 */
package cn.com.solvovex.mhsc.utils.text;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.solvovex.mhsc.global.Flavor;

/**
 * 用户在所选城市的状态：getCustomerState查得的客户状态(match/unmatch/notexist)、客户编号、提示语，
 * 所选城市、用户类别与经办系统。保存在SharedPreferences中。
 */
public class UserStatusPrefs {
    private static final String PREFS_NAME = "user_status";
    private static final String KEY_CUSTOMER_STATE = "customerstate";
    private static final String KEY_CUSTOMER_ID = "customerid";
    private static final String KEY_NOTICE = "tsxx";
    private static final String KEY_CITY = "cityid";
    private static final String KEY_USER_TYPE = "usertype";
    private static final String KEY_SYSTEM = "system";

    private static UserStatusPrefs instance;
    private final SharedPreferences prefs;

    private UserStatusPrefs(Context context) {
        // Uses the application context so the singleton keeps no reference to the Activity passed
        // to the first getInstance call.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized so concurrent first calls create only one instance; the context from any later
     * call is ignored.
     */
    public static synchronized UserStatusPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new UserStatusPrefs(context);
        }
        return instance;
    }

    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getCustomerState() {
        return prefs.getString(KEY_CUSTOMER_STATE, "");
    }

    public void setCustomerState(String customerState) {
        put(KEY_CUSTOMER_STATE, customerState);
    }

    public String getCustomerId() {
        return prefs.getString(KEY_CUSTOMER_ID, "");
    }

    public void setCustomerId(String customerId) {
        put(KEY_CUSTOMER_ID, customerId);
    }

    public String getNotice() {
        return prefs.getString(KEY_NOTICE, "");
    }

    public void setNotice(String notice) {
        put(KEY_NOTICE, notice);
    }

    public void setCity(String cityId) {
        put(KEY_CITY, cityId);
    }

    /**
     * 所选城市编号，未选过时为当前渠道的城市
     */
    public String getCityId2() {
        // The default is read from Flavor.current() on each call, so it follows the build flavor
        // until setCity stores a value; an explicitly stored "" is returned as it is.
        return prefs.getString(KEY_CITY, Flavor.current().getCityId());
    }

    public String getUserType() {
        return prefs.getString(KEY_USER_TYPE, "");
    }

    public String getSystem() {
        return prefs.getString(KEY_SYSTEM, "");
    }

    public void setSystem(String system) {
        put(KEY_SYSTEM, system);
    }
}

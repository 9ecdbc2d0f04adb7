/*
 * Static lookups of device, app, network and city data. The two city methods map the city id
 * stored in UserStatusPrefs to per-city URL arrays from Constant. getDeviceId2 combines the build
 * flavor's city id with a hash of device identifiers made by hashToUuid and Md5Utils. Identity and
 * version lookups read an application context and return a default, an empty string or null when
 * their lookup fails. maskString is plain string work.
 */
package cn.com.solvovex.mhsc.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.constents.Constant;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.utils.ContextUtils;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.utils.text.UserStatusPrefs;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.UUID;

public class SystemUtils {

    /**
     * Returns null for a null id or any id not listed. Keep the cases in step with getCityAltUrls,
     * which maps the same ids to the alternative arrays.
     */
    public static String[] getCityUrls(BaseActivity activity) {
        String cityId = UserStatusPrefs.getInstance(activity).getCityId2();
        if (cityId != null) {
            switch (cityId) {
                case "3710":
                    return Constant.CITY_3710_URLS;
                case "3716":
                    return Constant.CITY_3716_URLS;
                case "3709":
                    return Constant.CITY_3709_URLS;
                case "3705":
                    return Constant.CITY_3705_URLS;
                case "6105":
                    return Constant.CITY_6105_URLS;
                case "3701":
                    return Constant.CITY_3701_URLS;
                case "3706":
                    return Constant.CITY_3706_URLS;
                case "371721":
                    return Constant.CITY_371721_URLS;
                case "3717":
                    return Constant.CITY_3717_URLS;
                case "1403":
                    return Constant.CITY_1403_URLS;
                case "3305":
                    return Constant.CITY_3305_URLS;
            }
        }
        return null;
    }

    public static String[] getCityAltUrls(BaseActivity activity) {
        String cityId = UserStatusPrefs.getInstance(activity).getCityId2();
        if (cityId != null) {
            switch (cityId) {
                case "3710":
                    return Constant.CITY_3710_ALT_URLS;
                case "3716":
                    return Constant.CITY_3716_ALT_URLS;
                case "3709":
                    return Constant.CITY_3709_ALT_URLS;
                case "3705":
                    return Constant.CITY_3705_ALT_URLS;
                case "6105":
                    return Constant.CITY_6105_ALT_URLS;
                case "3701":
                    return Constant.CITY_3701_ALT_URLS;
                case "3706":
                    return Constant.CITY_3706_ALT_URLS;
                case "371721":
                    return Constant.CITY_371721_ALT_URLS;
                case "3717":
                    return Constant.CITY_3717_ALT_URLS;
                case "1403":
                    return Constant.CITY_1403_ALT_URLS;
                case "3305":
                    return Constant.CITY_3305_ALT_URLS;
            }
        }
        return null;
    }

    /**
     * This is the older string form of the API level.
     */
    public static String getSdkVersion() {
    	return android.os.Build.VERSION.SDK;
    }
    public static String getPackageName(Context context) {
        if (context != null)
            return context.getPackageName();
        else {
            return null;
        }
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        // The prefix has no separator, so release "9" gives "android9".
        return "android" + Build.VERSION.RELEASE;
    }


    /**
     * Returns an empty string when there is no app context. The "N888888" default survives only if
     * the TelephonyManager lookup throws; otherwise whatever getDeviceId returns is passed
     * through, null included.
     */
    public static String getImei() {
        Context appContext = ContextUtils.getAppContext();
        if (appContext == null) {
            return "";
        }
        String deviceId = "N888888";
        try {
            TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
            LogUtils2.logThrowable(e);
        }
        return deviceId;
    }

    /**
     * Builds "and:<city>:<hash>". ANDROID_ID, Build.SERIAL and the telephony device id each fall
     * back to "N888888" if their lookup throws. They are concatenated in that order and hashed by
     * hashToUuid, so a change in any one of them changes the id.
     */
    public static String getDeviceId2() {
        String android_id = "N888888";
        String oneAndHalfTime;
        String IMEI = "N888888";
        String DeviceNum = "N888888";
        StringBuffer sb = new StringBuffer();
        String cityId = Flavor.current().getCityId();
        // A four-character city id is padded with "XX", so "3710" gives a result starting
        // "and:3710XX:". A longer id such as "371721" is used as it is.
        if (cityId.length() == 4) {
            oneAndHalfTime = cityId + "XX";
        } else {
            oneAndHalfTime = cityId;
        }
        try {
            android_id = Settings.System.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            DeviceNum = Build.SERIAL;//序列号
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            IMEI = ((TelephonyManager) BaseApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        sb.append(android_id).append(DeviceNum).append(IMEI);
        String id = sb.toString();
        // The same buffer is cleared and reused for the final string.
        sb.delete(0, sb.length());
        sb.append("and").append(":").append(oneAndHalfTime).append(":").append(hashToUuid(id));
        LogUtils2.logVerbose("tag_debug_systemUtils", "finalId::" + sb.toString());
        return sb.toString();
    }

    /**
     * Makes a name-based UUID from the id's UTF-8 bytes, then returns the MD5 of that UUID's
     * string form via Md5Utils. A null id throws inside the try and is caught, so the result is
     * null, as for any other failure.
     */
    public static String hashToUuid(String id) {
        String finalId = null;
        try {
            if ("9774d56d682e549c".equals(id)) {
                if (id != null) {
                    finalId = UUID.nameUUIDFromBytes(id.getBytes("utf8")).toString();
                } else {
                    finalId = UUID.randomUUID().toString();
                }
            } else {
                finalId = UUID.nameUUIDFromBytes(id.getBytes("utf8")).toString();
            }

            LogUtils2.logVerbose("debug_systemUtils","final"+finalId);
            finalId = Md5Utils.md5(finalId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return finalId;
    }

    /**
     * Falls back to the app's literal package name. Returns null when there is no context or the
     * package is not found.
     */
    public static String getAppVersion() {
        Context appContext = ContextUtils.getAppContext();
        if (appContext != null) {
            try {
                String packageName = SystemUtils.getPackageName(appContext);
                if (packageName == null) {
                    packageName = "cn.com.solvovex.mhsc";
                }
                PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
                return packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Version name of any installed package, or null when it is not found or there is no app
     * context.
     */
    public static String getVersionName(String packageName) {
        Context appContext = ContextUtils.getAppContext();
        if (appContext != null) {
            try {
                PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
                return packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * False for a null context or when there is no active network.
     */
    public static boolean isNetworkAvailable(Context context) {


        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }

        }
        return false;
    }

    /**
     * True only when the Wi-Fi state is CONNECTED; connecting and every other state give false.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State wifiState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

        if (NetworkInfo.State.CONNECTED == wifiState) {
            return true;
        }
        return false;
    }



    /**
     * Keeps preserveBefore leading and preserveAfter trailing characters and puts one '*' for each
     * hidden character. A negative count, a count at or above the length, or two counts that
     * together cover the whole string return origin unchanged. Example: "13812345678" with 3 and 4
     * hides 11 - 3 - 4 = 4 characters and gives "138****5678".
     */
    public static String maskString(String origin, int preserveBefore, int preserveAfter) {
        if (preserveBefore >= origin.length() || preserveBefore < 0) {
            return origin;
        }
        if (preserveAfter >= origin.length() || preserveAfter < 0) {
            return origin;
        }
        if (preserveAfter + preserveBefore>=origin.length()){
            return origin;
        }
        int masks = origin.length() - preserveBefore - preserveAfter;
        String mask = "";
        for (int i = 0; i < masks; i++) {
            mask += "*";
        }
        String finalMask = origin.substring(0, preserveBefore) + mask + origin.substring(origin.length() - preserveAfter, origin.length());
        return finalMask;
    }
}

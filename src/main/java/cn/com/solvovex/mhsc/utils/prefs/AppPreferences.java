/*
 * Reads and writes named values in the "MHSC_SP" preferences file through SharedPrefs, mostly one
 * key per getter/setter pair, with a default of "", null, 0, 1 or false chosen per key. A few
 * values get extra handling. The trustee list and the tips are parsed from stored JSON, and the
 * login names are AES-encrypted with a key built from the current flavor's city id. The
 * unread-message counter is kept as a string and updated under a shared lock, and the edited
 * function list moves to a per-user key in the ganSu flavor. Every call fetches SharedPrefs again
 * by name, which also makes "MHSC_SP" the current shared name there.
 */
package cn.com.solvovex.mhsc.utils.prefs;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.utils.AesUtils;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 应用的SharedPreferences读写
 */
public class AppPreferences {
    private static final String TAG = "Debug_" + AppPreferences.class.getSimpleName();

    /**
     * Used only by the unread-message methods. The monitor is reentrant, so
     * increaseUnreadMessageNumber can call getUnreadMessageNumber while already holding it.
     */
    private static final Object LOCK = new Object();

    /**
     * AES key for the LoginNames value, fixed per build flavor because it appends the flavor's
     * city id. Values written under a different key cannot be read back as written.
     */
    private static final String SECRET_KEY = "KEY_PREFIX_PLACEHOLDER" + Flavor.current().getCityId();

    /**
     * Parses the stored trustees JSON array into maps with keys "id" (taken from "prid") and
     * "name" (taken from "xm"). Returns null, not an empty list, when nothing is stored or when
     * any element fails to parse, for example an element without "prid". A stored "[]" gives an
     * empty list.
     */
    public static ArrayList<Map<String, String>> getTrusteeList() {
        try {
            String json = SharedPrefs.getInstance("MHSC_SP").getString("trustees", "");
            ArrayList<Map<String, String>> list = new ArrayList<>();

            if (StringUtils2.isEmptyOrNull(json)) {
                return null;
            }
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String name = object.getString("xm");
                String id = object.getString("prid");

                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                map.put("name", name);

                list.add(map);
            }

            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the raw string saved by setTrustees, or "" when absent, without parsing it.
     */
    public static String getTrusteesJson() {
        String json = SharedPrefs.getInstance("MHSC_SP").getString("trustees", "");
        return json;
    }

    /**
     * The counter is stored as a decimal string, and "" means it was never set or incremented.
     */
    public static String getUnreadMessageNumber() {
        synchronized (LOCK) {
            return SharedPrefs.getInstance("MHSC_SP").getString("UnreadMessageNumber", "");
        }
    }

    /**
     * The key is "UserEverLogin" followed by the id, so each user id has its own flag. A null id
     * is concatenated as the text "null".
     */
    public static boolean isUserEverLogin(String userId) {
        return SharedPrefs.getInstance("MHSC_SP").getBoolean("UserEverLogin" + userId, false);
    }

    public static String getWebHealthUrl() {
        return SharedPrefs.getInstance("MHSC_SP").getString("WebHealthUrl", "");
    }

    /**
     * The default here is null rather than "", so callers must handle both.
     */
    public static String getYgdwxx() {
        return SharedPrefs.getInstance("MHSC_SP").getString("ygdwxx", null);
    }

    public static String getYdspEmpno() {
        return SharedPrefs.getInstance("MHSC_SP").getString("ydsp_empno", "");
    }

    public static String getYdspFlag() {
        return SharedPrefs.getInstance("MHSC_SP").getString("ydsp_flag", "");
    }

    public static String getYdspMsg() {
        return SharedPrefs.getInstance("MHSC_SP").getString("ydsp_msg", "");
    }

    public static String getYdspUrl() {
        return SharedPrefs.getInstance("MHSC_SP").getString("ydsp_url", "");
    }

    /**
     * Pairs with setFlag. A key that was never set reads as false, and no method in this class
     * writes false back.
     */
    public static boolean getBooleanFlag(String key) {
        return SharedPrefs.getInstance("MHSC_SP").getBoolean(key, false);
    }

    /**
     * Subtracts with no lower bound, so the badge can go negative. For example, badge 2 with
     * decreaseBadge(5) stores -3.
     */
    public static void decreaseBadge(int number) {
        SharedPrefs.getInstance("MHSC_SP").putInt("badge",
                SharedPrefs.getInstance("MHSC_SP").getInt("badge", 0) - number);
    }

    public static void setFlag(String key) {
        SharedPrefs.getInstance("MHSC_SP").putBoolean(key, true);
    }

    public static void setPhotoString(String photo) {
        SharedPrefs.getInstance("MHSC_SP").putString("photoString", photo);
    }

    public static void setHiddenWebHealthUrl(String url) {
        SharedPrefs.getInstance("MHSC_SP").putString("HiddenWebHealthUrl", url);
    }

    public static void setLeaveTime(long time) {
        SharedPrefs.getInstance("MHSC_SP").putLong("leaveTime", time);
    }

    /**
     * Stores the hex form of the AES ciphertext, which getLoginNames decrypts. If encryption
     * throws AppException, nothing is written.
     */
    public static void setLoginNames(String loginNames) throws AppException {
        String result = AesUtils.aesEncryptHex(loginNames, SECRET_KEY);
        SharedPrefs.getInstance("MHSC_SP").putString("LoginNames", result);
    }

    public static void setNowTime(long time) {
        SharedPrefs.getInstance("MHSC_SP").putLong("NowTime", time);
    }

    public static void setTestBaseUrl(String url) {
        SharedPrefs.getInstance("MHSC_SP").putString("TestBaseUrl", url);
    }

    public static void setUserEverLogin(String userId) {
        SharedPrefs.getInstance("MHSC_SP").putBoolean("UserEverLogin" + userId, true);
    }

    public static void setWebHealthUrl(String url) {
        SharedPrefs.getInstance("MHSC_SP").putString("WebHealthUrl", url);
    }

    public static void setYdspEmpno(String ydspEmpno) {
        SharedPrefs.getInstance("MHSC_SP").putString("ydsp_empno", ydspEmpno);
    }

    public static void setYdspFlag(String ydspFlag) {
        SharedPrefs.getInstance("MHSC_SP").putString("ydsp_flag", ydspFlag);
    }

    public static void setYdspMsg(String ydspMsg) {
        SharedPrefs.getInstance("MHSC_SP").putString("ydsp_msg", ydspMsg);
    }

    public static void setYdspUrl(String ydspUrl) {
        SharedPrefs.getInstance("MHSC_SP").putString("ydsp_url", ydspUrl);
    }

    public static void setAccidentInfoTemp(String accidentInfoTemp) {
        SharedPrefs.getInstance("MHSC_SP").putString("accident_info_temp", accidentInfoTemp);
    }

    /**
     * Reads the current badge (0 when absent) and writes back the sum. For example, 3 plus 2
     * stores 5.
     */
    public static void increaseBadge(int number) {
        SharedPrefs.getInstance("MHSC_SP").putInt("badge",
                SharedPrefs.getInstance("MHSC_SP").getInt("badge", 0) + number);
    }

    public static void setGsrdqt(String gsrdqt) {
        SharedPrefs.getInstance("MHSC_SP").putString("gsrdqt", gsrdqt);
    }

    /**
     * A missing or non-numeric stored value counts as 0, so "" becomes "1" and "4" becomes "5".
     * The read, increment and write all run under LOCK.
     */
    public static void increaseUnreadMessageNumber() {
        synchronized (LOCK) {
            int number = 0;
            try {
                number = Integer.valueOf(getUnreadMessageNumber());
            } catch (NumberFormatException ignored) {
            }
            number++;
            SharedPrefs.getInstance("MHSC_SP").putString("UnreadMessageNumber", number + "");
        }
    }

    public static void setReportInfoTemp(String reportInfoTemp) {
        SharedPrefs.getInstance("MHSC_SP").putString("report_info_temp", reportInfoTemp);
    }

    /**
     * Writes "0" rather than removing the key, so getUnreadMessageNumber afterwards returns "0"
     * instead of "".
     */
    public static void resetUnreadMessageNumber() {
        synchronized (LOCK) {
            SharedPrefs.getInstance("MHSC_SP").putString("UnreadMessageNumber", "0");
        }
    }

    public static void setSshjbxx(String sshjbxx) {
        SharedPrefs.getInstance("MHSC_SP").putString("sshjbxx", sshjbxx);
    }

    public static String getAccidentInfoTemp() {
        return SharedPrefs.getInstance("MHSC_SP").getString("accident_info_temp", null);
    }

    public static void setSshzgjbxx(String sshzgjbxx) {
        SharedPrefs.getInstance("MHSC_SP").putString("sshzgjbxx", sshzgjbxx);
    }

    public static int getBadge() {
        return SharedPrefs.getInstance("MHSC_SP").getInt("badge", 0);
    }

    public static void setStaffInfoTemp(String staffInfoTemp) {
        SharedPrefs.getInstance("MHSC_SP").putString("staff_info_temp", staffInfoTemp);
    }

    public static String getPhotoString() {
        return SharedPrefs.getInstance("MHSC_SP").getString("photoString", "");
    }

    public static void setYgdwxx(String ygdwxx) {
        SharedPrefs.getInstance("MHSC_SP").putString("ygdwxx", ygdwxx);
    }

    public static String getCommonNoticedIds(String defaultValue) {
        return SharedPrefs.getInstance("MHSC_SP").getString("CommonNoticedIds", defaultValue);
    }

    public static void setCommonNoticedIds(String noticeIds) {
        SharedPrefs.getInstance("MHSC_SP").putString("CommonNoticedIds", noticeIds);
    }

    public static String getCurrentId() {
        return SharedPrefs.getInstance("MHSC_SP").getString("currentId", "");
    }

    public static void setCurrentName(String currentName) {
        SharedPrefs.getInstance("MHSC_SP").putString("currentName", currentName);
    }

    public static String getCurrentName() {
        return SharedPrefs.getInstance("MHSC_SP").getString("currentName", "");
    }

    public static void setCurrentId(String id) {
        SharedPrefs.getInstance("MHSC_SP").putString("currentId", id);
    }

    public static String getDefaultEditedFunctionList() {
        return SharedPrefs.getInstance("MHSC_SP").getString("DefaultEditedFunctionList", "");
    }

    public static void setDefaultEditedFunctionList(String defaultEditedFunctionList) {
        SharedPrefs.getInstance("MHSC_SP").putString("DefaultEditedFunctionList", defaultEditedFunctionList);
    }

    /**
     * In the ganSu flavor with a logged-in user the list is stored under the user id itself as the
     * key. In the ganSu flavor it defaults to "none" instead of "".
     */
    public static String getEditedFunctionList() {
        if (Flavor.ganSu.match() && UserLoginStore.getInstance().isLogin()) {
            String userId = UserLoginStore.getInstance().getUserId();
            return SharedPrefs.getInstance("MHSC_SP").getString(userId, "none");
        } else {
            return SharedPrefs.getInstance("MHSC_SP").getString("EditedFunctionList", Flavor.ganSu.match() ? "none" : "");
        }
    }

    /**
     * Per-user storage applies only when the flavor is ganSu and the user is logged in. Otherwise
     * the shared "EditedFunctionList" key is written, and the getter reads that key in the same case.
     */
    public static void setEditedFunctionList(String editedFunctionList) {
        if (Flavor.ganSu.match() && UserLoginStore.getInstance().isLogin()) {
            String userId = UserLoginStore.getInstance().getUserId();
            SharedPrefs.getInstance("MHSC_SP").putString(userId, editedFunctionList);
        } else {
            SharedPrefs.getInstance("MHSC_SP").putString("EditedFunctionList", editedFunctionList);
        }
    }

    public static String getHomeModuleJsonLogin() {
        return SharedPrefs.getInstance("MHSC_SP").getString("HomeModuleJsonLogin", "");
    }

    public static void setHomeModuleJsonLogin(String homeModuleJsonLogin) {
        SharedPrefs.getInstance("MHSC_SP").putString("HomeModuleJsonLogin", homeModuleJsonLogin);
    }

    public static String getHomeModuleJsonNotLogin() {
        return SharedPrefs.getInstance("MHSC_SP").getString("HomeModuleJsonNotLogin", null);
    }

    public static void setHomeModuleJsonNotLogin(String homeModuleJsonNotLogin) {
        SharedPrefs.getInstance("MHSC_SP").putString("HomeModuleJsonNotLogin", homeModuleJsonNotLogin);
    }

    public static String getHospShort() {
        return SharedPrefs.getInstance("MHSC_SP").getString("hospShort", "");
    }

    public static void setHospShort(String hospShort) {
        SharedPrefs.getInstance("MHSC_SP").putString("hospShort", hospShort);
    }

    public static long getLeaveTime(long defaultValue) {
        return SharedPrefs.getInstance("MHSC_SP").getLong("leaveTime", defaultValue);
    }

    public static void setReservationFlag(int reservationFlag) {
        SharedPrefs.getInstance("MHSC_SP").putInt("reservation_flag", reservationFlag);
    }

    /**
     * 获取预约flag，默认为1。
     */
    public static int getReservationFlag() {
        return SharedPrefs.getInstance("MHSC_SP").getInt("reservation_flag", 1);
    }

    /**
     * Returns the decrypted login names, or defaultValue when the stored value is "". A stored
     * value containing the text "loginNames" is taken as not yet encrypted: it is encrypted and
     * written back before the decrypt step. If decryption throws, the stored value is reset to ""
     * and defaultValue is returned.
     */
    public static String getLoginNames(String defaultValue) throws AppException {
        String result = SharedPrefs.getInstance("MHSC_SP").getString("LoginNames", defaultValue);
        if (!"".equals(result)) {
            if (result.contains("loginNames")) {
                String resultNow = AesUtils.aesEncryptHex(result, SECRET_KEY);
                SharedPrefs.getInstance("MHSC_SP").putString("LoginNames", resultNow);
            }
            try {
                // Reads the key again instead of reusing result, so the value just re-encrypted
                // above is the one decrypted.
                String resultEnd = AesUtils.aesDecryptHex(SharedPrefs.getInstance("MHSC_SP").getString("LoginNames", defaultValue), SECRET_KEY);
                return resultEnd;
            } catch (Exception e) {
                e.printStackTrace();
                SharedPrefs.getInstance("MHSC_SP").putString("LoginNames", "");
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    public static void setTemp(String temp) {
        SharedPrefs.getInstance("MHSC_SP").putString("temp", temp);
    }

    public static long getNowTime(long defaultValue) {
        return SharedPrefs.getInstance("MHSC_SP").getLong("NowTime", defaultValue);
    }

    public static void setTrustees(String trustees) {
        SharedPrefs.getInstance("MHSC_SP").putString("trustees", trustees);
    }

    public static String getGsrdqt() {
        return SharedPrefs.getInstance("MHSC_SP").getString("gsrdqt", null);
    }

    public static String getReportInfoTemp() {
        return SharedPrefs.getInstance("MHSC_SP").getString("report_info_temp", null);
    }

    public static String getSshjbxx() {
        return SharedPrefs.getInstance("MHSC_SP").getString("sshjbxx", null);
    }

    public static String getSshzgjbxx() {
        return SharedPrefs.getInstance("MHSC_SP").getString("sshzgjbxx", null);
    }

    public static String getStaffInfoTemp() {
        return SharedPrefs.getInstance("MHSC_SP").getString("staff_info_temp", null);
    }

    public static String getTemp() {
        return SharedPrefs.getInstance("MHSC_SP").getString("temp", "");
    }

    public static String getTestBaseUrl() {
        return SharedPrefs.getInstance("MHSC_SP").getString("TestBaseUrl", "");
    }

    /**
     * Copies "ktxszf" and "jtcygl" from the stored tips JSON into a new map. When nothing is
     * stored or parsing throws, the map is returned empty, never null.
     */
    public static Map<String, String> getTipsMap() {
        Map<String, String> tipsMap = new HashMap<>();

        String tipsJson = SharedPrefs.getInstance("MHSC_SP").getString("tips", "");
        if (!StringUtils2.isEmptyOrNull(tipsJson)) {
            try {
                DataObject tipsDo = DataObject.parseJSON(tipsJson);
                String ktxszf = tipsDo.getString("ktxszf");
                String jtcygl = tipsDo.getString("jtcygl");
                tipsMap.put("jtcygl", jtcygl);
                tipsMap.put("ktxszf", ktxszf);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tipsMap;
    }
}

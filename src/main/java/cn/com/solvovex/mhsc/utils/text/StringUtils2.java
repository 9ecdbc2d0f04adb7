/*
 * Static string checks; every method returns a result for null instead of throwing.
 */
package cn.com.solvovex.mhsc.utils.text;

import java.util.regex.Pattern;

/**
 * 字符串判断
 */
public class StringUtils2 {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Exactly 11 digits beginning with 1: 13800000000 matches, while +8613800000000 or 1380000000
     * does not.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * null、空串或"null"都算空
     */
    public static boolean isEmptyOrNull(String str) {
        // Trims before both checks, so "   " and " NULL " both count as empty.
        return str == null || str.trim().isEmpty() || "null".equalsIgnoreCase(str.trim());
    }

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }

    public static boolean isPhoneNumber(String str) {
        return str != null && PHONE.matcher(str).matches();
    }
}

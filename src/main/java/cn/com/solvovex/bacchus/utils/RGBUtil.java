/*
 * Turns decimal colour components given as strings into a hex colour string.
 */
package cn.com.solvovex.bacchus.utils;

/**
 * 颜色转换
 */
public class RGBUtil {

    /**
     * 十进制的r、g、b分量转为 #RRGGBB 形式
     */
    public static String castHex(String red, String green, String blue) {
        // Each part is trimmed and parsed, so " 255", "128", "0" gives #FF8000; a non-numeric part
        // makes parseInt throw NumberFormatException.
        return String.format("#%02X%02X%02X", Integer.parseInt(red.trim()),
                Integer.parseInt(green.trim()), Integer.parseInt(blue.trim()));
    }
}

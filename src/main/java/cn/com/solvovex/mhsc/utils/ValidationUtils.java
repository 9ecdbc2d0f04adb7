/*
 * Forwards a null-or-empty string check to StringUtils2.
 */
package cn.com.solvovex.mhsc.utils;

import cn.com.solvovex.mhsc.utils.text.StringUtils2;

/**
 * 输入校验
 */
public class ValidationUtils {
    public static boolean isEmptyOrNull(String str) {
        return StringUtils2.isEmptyOrNull(str);
    }
}

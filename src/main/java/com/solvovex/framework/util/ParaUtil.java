/*
 * Static helpers that read a parameter string from a DataObject and parse it as a double or an
 * int, falling back to a default when it is null or empty; another helper appends a percent sign.
 */
package com.solvovex.framework.util;

import com.solvovex.framework.exception.AppException;

public class ParaUtil {
    public ParaUtil() {
    }

    public static String addParaWithPercent(String para) {
        // "abc" gives "abc%" and "" gives "%"; a null argument throws NullPointerException.
        return !para.equalsIgnoreCase("") ? para + "%" : "%";
    }

    public static double getDoubleParaWithZero(DataObject object, String key) throws AppException {
        return getDoubleParaWithZero(object, key, 0.0D);
    }

    public static int getIntParaWithZero(DataObject object, String key) throws AppException {
        return getIntParaWithZero(object, key, 0);
    }

    public static double getDoubleParaWithZero(DataObject object, String key, double defaultValue) throws AppException {
        String value = object.getString(key, null);
        // Only null and "" fall back to the default; any other text, whitespace included, goes to
        // StringUtil for parsing.
        return value != null && !value.equalsIgnoreCase("") ? StringUtil.stringToDouble(value) : defaultValue;
    }

    public static int getIntParaWithZero(DataObject object, String key, int defaultValue) throws AppException {
        String value = object.getString(key, null);
        return value != null && !value.equalsIgnoreCase("") ? StringUtil.stringToInt(value) : defaultValue;
    }
}

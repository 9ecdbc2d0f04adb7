/*
 * Builds a ZXing decode hint map from the extras of an Intent. It looks up each extra key by a
 * hint's enum name and keeps the value only when it has the type that hint expects.
 */
package cn.com.solvovex.mhsc.models.scanner.util;

import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 提示解析
 */
public final class DecodeHintParser {

    /**
     * Compiled once and shared by all calls.
     */
    private static final Pattern commaPattern = Pattern.compile(",");


    /**
     * 从Intent的extras中解析解码提示，没有extras时返回null
     */
    public static Map<DecodeHintType, Object> parseHints(Intent intent) {

        // Returns null, rather than an empty map, when there are no extras at all. Extras that
        // hold no usable hint still produce an empty map.
        Bundle bundle = intent.getExtras();
        if (bundle == null || bundle.isEmpty()) {
            return null;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

        for (DecodeHintType hintType : DecodeHintType.values()) {
            // DecodeThread sets these three itself from its constructor arguments, so values taken
            // from the Intent would be overwritten anyway.
            if (hintType == DecodeHintType.CHARACTER_SET ||
                    hintType == DecodeHintType.NEED_RESULT_POINT_CALLBACK ||
                    hintType == DecodeHintType.POSSIBLE_FORMATS) {
                // 这三个忽视
                continue;
            }
            String hintName = hintType.name();
            if (bundle.containsKey(hintName)) {
                // Flag hints carry no value, so the key's presence alone turns them on. For
                // example, an extra named "TRY_HARDER" yields TRY_HARDER mapped to Boolean.TRUE.
                if (hintType.getValueType().equals(Void.class)) {//无值
                    hints.put(hintType, Boolean.TRUE);
                } else {
                    Object hint = bundle.get(hintName);
                    // isInstance is false for null and for values of the wrong type, so such
                    // extras are dropped without error.
                    if (hintType.getValueType().isInstance(hint)) {
                        hints.put(hintType, hint);
                    } else {
                        String message = "Ignoring hint " + hintType + " because it is not assignable from " + hint;
                    }
                }
            }
        }
        String message = "Hints from the Intent: " + hints;
        return hints;
    }

}

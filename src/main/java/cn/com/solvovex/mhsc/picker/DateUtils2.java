/*
 * Rewrites date text from one SimpleDateFormat pattern to another, returning the input unchanged
 * when it cannot.
 */
package cn.com.solvovex.mhsc.picker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期文字换格式
 */
public class DateUtils2 {

    /**
     * 把from格式的日期文字改写成to格式；为空或不合格式时原样返回
     */
    public static String formatDate(String value, String from, String to) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        try {
            // DateFormat.parse needs only a leading match, so any text after a valid date is
            // dropped rather than rejected.
            return new SimpleDateFormat(to, Locale.CHINA).format(new SimpleDateFormat(from, Locale.CHINA).parse(value));
        } catch (ParseException e) {
            return value;
        }
    }
}

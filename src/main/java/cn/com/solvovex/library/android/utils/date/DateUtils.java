/*
 * Static helpers that read fields of the current time from Calendar and parse a string with a
 * given pattern into a SimpleDate.
 */
package cn.com.solvovex.library.android.utils.date;

import android.support.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String TAG = "Debug_" + DateUtils.class.getSimpleName();

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, whereas SimpleDate stores the
     * zero-based value.
     */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurrentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * 解析格式化的日期字符串
     *
     * @param text    日期
     * @param pattern 格式
     * @return 简单日期，失败返回null
     */
    @Nullable
    public static SimpleDate tryParseDate(String text, String pattern) {
        SimpleDate simpleDate = null;
        try {
            // Only ParseException is caught, so an invalid pattern makes this constructor throw
            // IllegalArgumentException to the caller. SimpleDateFormat is lenient by default, so
            // out-of-range fields roll over instead of failing.
            SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
            Date date = formatter.parse(text);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            simpleDate = new SimpleDate();
            simpleDate.setYear(calendar.get(Calendar.YEAR));
            // Month stays zero-based: parsing 20190103 with yyyyMMdd gives year 2019, month 0 and
            // day 3, with hour, minute, second and millisecond all 0.
            simpleDate.setMonth(calendar.get(Calendar.MONTH));
            simpleDate.setDay(calendar.get(Calendar.DAY_OF_MONTH));
            simpleDate.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            simpleDate.setMinute(calendar.get(Calendar.MINUTE));
            simpleDate.setSecond(calendar.get(Calendar.SECOND));
            simpleDate.setMillisecond(calendar.get(Calendar.MILLISECOND));
        } catch (ParseException e) {
            // 解析失败
            simpleDate = null;
        }
        return simpleDate;
    }
}

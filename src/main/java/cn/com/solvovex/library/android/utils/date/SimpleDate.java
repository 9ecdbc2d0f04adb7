/*
 * Holds a date and time as separate int fields, each -1 until set, with month zero-based as in
 * Calendar. now fills every field from the current Calendar. tryParse first tries the
 * eight-character yyyyMMdd form through DateUtils.tryParseDate; otherwise it scans free-form text
 * for the first three digit runs and sets only year, month and day. tryParseElseNow falls back to
 * now, so it never returns null.
 */
package cn.com.solvovex.library.android.utils.date;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Calendar;

public class SimpleDate {

    private static final String TAG = "Debug_" + SimpleDate.class.getSimpleName();

    // 以下值为-1时，表示未设置
    private int year = -1;
    /**
     * Zero-based, with January as 0, matching Calendar.MONTH. A month of 0 in free-form text
     * therefore becomes -1, which reads as unset.
     */
    private int month = -1;
    private int day = -1;
    private int hour = -1;
    private int minute = -1;
    private int second = -1;
    private int millisecond = -1;

    public SimpleDate() {
    }

    public SimpleDate(String formattedTime) {

    }

    public static SimpleDate now() {
        Calendar calendar = Calendar.getInstance();
        SimpleDate simpleDate = new SimpleDate();
        simpleDate.setYear(calendar.get(Calendar.YEAR));
        simpleDate.setMonth(calendar.get(Calendar.MONTH));
        simpleDate.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        simpleDate.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        simpleDate.setMinute(calendar.get(Calendar.MINUTE));
        simpleDate.setSecond(calendar.get(Calendar.SECOND));
        simpleDate.setMillisecond(calendar.get(Calendar.MILLISECOND));
        return simpleDate;
    }

    /**
     * 从字符串解析简单的时间，解析失败返回null
     *
     * @param time 时间
     * @return 简单的时间
     */
    @Nullable
    public static SimpleDate tryParse(String time) {
        SimpleDate simpleDate = null;
        // Null, empty or all-blank input returns null without any parsing.
        if (time != null && !time.trim().isEmpty()) {
            // 尝试解析紧凑格式
            // 如：2019年01月03日，可以解析为：20190103
            if (time.length() == 8) {
                // If the pattern rejects an eight-character string, simpleDate stays null and the
                // free-form scan below runs.
                simpleDate = DateUtils.tryParseDate(time, "yyyyMMdd");
            }
            // 尝试解析自由格式
            // 如：2019年01月03 13:05:10，可以解析成年、月、日
            if (simpleDate == null) {
                simpleDate = new SimpleDate();
                char[] array = time.trim().toCharArray();
                StringBuilder yearBuilder = new StringBuilder();
                StringBuilder monthBuilder = new StringBuilder();
                StringBuilder dayBuilder = new StringBuilder();
                // 0：年的数区，1：月的数区，2：日的数区
                int arrive = 0;
                // For 2019年01月03 13:05:10 the digit runs are 2019, 01 and 03. The space after 03
                // moves arrive to 3, and every character after that is ignored.
                for (char c : array) {
                    if (arrive == 0) {
                        if (Character.isDigit(c)) {
                            yearBuilder.append(c);
                        } else {
                            // Each non-digit advances the state, so consecutive separators skip a
                            // field. For 2019--01-03 the month run is left empty, parseInt fails
                            // and the result is null.
                            arrive++;
                        }
                    } else if (arrive == 1) {
                        if (Character.isDigit(c)) {
                            monthBuilder.append(c);
                        } else {
                            arrive++;
                        }
                    } else if (arrive == 2) {
                        if (Character.isDigit(c)) {
                            dayBuilder.append(c);
                        } else {
                            arrive++;
                        }
                    }
                }
                // No range check is made: values are stored as parsed, with 1 taken from the
                // month. An empty or too-long digit run makes parseInt throw, which turns the
                // whole result into null. Hour and the smaller fields stay -1.
                try {
                    simpleDate.setYear(Integer.parseInt(yearBuilder.toString()));
                    simpleDate.setMonth(Integer.parseInt(monthBuilder.toString()) - 1);
                    simpleDate.setDay(Integer.parseInt(dayBuilder.toString()));
                } catch (Exception e) {
                    simpleDate = null;
                }
            }
        }
        return simpleDate;
    }

    /**
     * 尝试解析时间，失败则返回当前时间
     *
     * @param time 时间
     * @return 简单的时间
     */
    @NonNull
    public static SimpleDate tryParseElseNow(String time) {
        SimpleDate simpleDate = tryParse(time);
        // tryParse returns null for both blank and unparseable input, so either case yields the
        // current time.
        return simpleDate == null ? now() : simpleDate;
    }

    /**
     * Resets every field to the -1 unset marker.
     */
    public void clear() {
        setYear(-1);
        setDay(-1);
        setMonth(-1);
        setHour(-1);
        setMinute(-1);
        setSecond(-1);
        setMillisecond(-1);
    }

    //
    // Get and set
    //

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMillisecond() {
        return millisecond;
    }

    public void setMillisecond(int millisecond) {
        this.millisecond = millisecond;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    //
    // object
    //

    @Override
    public String toString() {
        // Prints the raw field values, so unset fields show as -1 and month as its zero-based
        // number.
        return "SimpleDate{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", hour=" + hour +
                ", minute=" + minute +
                ", second=" + second +
                ", millisecond=" + millisecond +
                '}';
    }
}

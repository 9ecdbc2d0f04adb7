package com.zenlerel.facelibrary;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the face library's key: its key runs out at the end of 2018-12-29.
 */
public class DateUtils2 {
    private static final String KEY_EXPIRY = "2018-12-30 00:00:00";

    public static Date parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Below 0, 0 or above 0 as the first date is before, at or after the second.
     */
    public static int compareDates(Date first, Date second) {
        return first.compareTo(second);
    }

    public static boolean isExpired() {
        return compareDates(new Date(), parseDate(KEY_EXPIRY, "yyyy-MM-dd HH:mm:ss")) > 0;
    }
}

/*
 * Holds one value and answers filter tests against another value: equal, not equal, greater, less,
 * empty checks and substring match. The ordered and equality tests all go through one private
 * compare, which picks numeric, date or text comparison from the held value's exact class name.
 * Text comparison walks both strings together and orders differing Chinese characters by their
 * first pinyin reading from pinyin4j. A null held value sorts after any non-null argument.
 */
package com.solvovex.framework.util;

import com.solvovex.framework.exception.AppException;

import java.math.BigDecimal;
import java.util.Date;

import net.sourceforge.pinyin4j.PinyinHelper;

public class DSFilterComparator {
    /**
     * The left side of every comparison, set only by the constructor.
     */
    private Object value = null;

    public DSFilterComparator(Object o) {
        this.value = o;
    }

    private int compare(Object v1, Object v2) {
        // Both null compare equal; a null v1 is greater than a non-null v2, and a non-null v1 is
        // less than a null v2.
        if (v1 == null || v2 == null) {
            if (v1 == null && v2 != null)
                return 1;
            else if (v1 != null && v2 == null)
                return -1;
            else
                return 0;
        }
        // Only the exact class of v1 is checked; v2 is parsed from its toString, so it must read
        // as a number, for example "12.5".
        if (v1.getClass().getName().equals("java.lang.Integer")
                || v1.getClass().getName().equals("java.lang.Double")
                || v1.getClass().getName().equals("java.lang.Long")
                || v1.getClass().getName().equals("java.math.BigDecimal")
                || v1.getClass().getName().equals("java.lang.Float")
                || v1.getClass().getName().equals("java.lang.Short")) {
            // BigDecimal compares by value regardless of scale, so Integer 5 against "5.0" gives
            // 0.
            BigDecimal bigNumber1 = new BigDecimal(v1.toString());
            BigDecimal bigNumber2 = new BigDecimal(v2.toString());
            return bigNumber1.compareTo(bigNumber2);
        } else if (v1.getClass().getName().equals("java.util.Date")) {
            try {
                // A String argument is parsed by DateUtil.stringToDate; both dates are then
                // formatted and the formatted strings compared, so ordering relies on that format
                // sorting the same way as the dates.
                if (v2 instanceof String)
                    v2 = DateUtil.stringToDate((String) v2);
                return DateUtil.FormatDate((Date) v1).compareTo(
                        DateUtil.FormatDate((Date) v2));
            } catch (AppException e) {
                e.printStackTrace();
                // A parse or format failure makes the two values count as equal.
                return 0;
            }
        } else if (v1.getClass().getName().equals("java.sql.Date")) {
            try {
                if (v2 instanceof String)
                    v2 = DateUtil.stringToDate((String) v2);
                return DateUtil.FormatDate((Date) v1).compareTo(
                        DateUtil.FormatDate((Date) v2));
            } catch (AppException e) {
                e.printStackTrace();
                return 0;
            }
        } else {
            // Strings, Booleans and any other types are compared by their toString text.
            return compareChinese(v1.toString(), v2.toString());
        }
    }

    private int compareChinese(String chinese1, String chinese2) {
        int pos1 = 0, pos2 = 0;
        while (pos1 < chinese1.length() && pos2 < chinese2.length()) {
            char c1 = chinese1.charAt(pos1), c2 = chinese2.charAt(pos2);
            if (Character.isSupplementaryCodePoint(c1)
                    || Character.isSupplementaryCodePoint(c2)) {
                pos1++;
                pos2++;
            }
            // Equal characters just advance; the first differing pair with different pinyin
            // decides the result.
            if (c1 != c2) {
                if (Character.isSupplementaryCodePoint(c1)
                        || Character.isSupplementaryCodePoint(c2)) {
                    return c1 - c2;
                }
                String pinyin1 = pinyin(c1), pinyin2 = pinyin(c2);
                // 排除汉字字库之外的内容
                if (pinyin1 == null || pinyin2 == null) {
                    // Here the order falls back to the UTF-16 code difference, e.g. 'a' against
                    // 'b' gives -1.
                    return c1 - c2;
                }
                // Different characters with the same first reading, such as homophones, decide
                // nothing and the loop moves on.
                if (!pinyin1.equals(pinyin2)) {
                    return pinyin1.compareTo(pinyin2);
                }
            }
            pos1++;
            pos2++;
        }
        // If no pair decided, the shorter string sorts first; equal length gives 0.
        return chinese1.length() - chinese2.length();
    }

    private String pinyin(char c) {
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
        if (pinyin == null) {
            return null;
        }
        // Only the first reading of a character with several pronunciations is used.
        return pinyin[0];
    }

    public boolean _eq(Object v) {
        if (compare(value, v) == 0)
            return true;
        else
            return false;
    }

    /**
     * The ordering tests inherit compare's null rule, so _gt(x) is true when the held value is
     * null and x is not.
     */
    public boolean _gt(Object v) {
        if (compare(value, v) > 0)
            return true;
        else
            return false;
    }

    public boolean _gte(Object v) {
        if (compare(value, v) >= 0)
            return true;
        else
            return false;
    }

    public boolean _isnotnull() {
        // Only null and the empty string count as empty; a blank string such as " " counts as
        // present.
        if (!"".equals(value) && value != null)
            return true;
        else
            return false;
    }

    public boolean _isnull() {
        if ("".equals(value) || value == null)
            return true;
        else
            return false;
    }

    public boolean _like(Object v) {
        // A null held value never matches and a null pattern always matches; otherwise this is a
        // case-sensitive substring test on toString.
        if (this.value == null)
            return false;
        if (v == null)
            return true;
        if (this.value.toString().indexOf(v.toString()) != -1)
            return true;
        else
            return false;
    }

    public boolean _lt(Object v) {
        if (compare(value, v) < 0)
            return true;
        else
            return false;
    }

    public boolean _lte(Object v) {
        if (compare(value, v) <= 0)
            return true;
        else
            return false;
    }

    public boolean _neq(Object v) {
        if (compare(value, v) != 0)
            return true;
        else
            return false;
    }
}

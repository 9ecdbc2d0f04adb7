/*
 * Formats money strings to exactly two decimals with DecimalFormat, which rounds half-even by
 * default and always keeps one integer digit. For example, 3.456 gives 3.46, 5 gives 5.00 and .5
 * gives 0.50. The three methods differ only in null handling, the 元 suffix and what an unparsable
 * value becomes.
 */
package cn.com.solvovex.mhsc.utils;

import java.text.DecimalFormat;

/**
 * 依据UI需求进行格式化
 */
public class MoneyFormatter {


    /**
     * 带“元”
     *
     * @param money
     * @return
     */
    public static String formatMoneyWithYuan(String money) {
        String pattern = "###########0.00";
        DecimalFormat mat = new DecimalFormat(pattern);
        if (money == null)
            return "";
        Double mmo = 0.0;
        try {
            mmo = Double.parseDouble(money);
            money = mat.format(mmo);
        } catch (Exception e) {
            e.printStackTrace();

        }
        // An unparsable value such as 12元 is kept as is and, since it already contains 元, is
        // returned without a second suffix.
        if (!money.contains("元")) {
            return money + "元";
        }
        return money;
    }

    /**
     * 不带元，加工成0.00,
     *
     * @param money
     * @return
     */
    public static String formatMoneyOrZero(String money) {
        String pattern = "###########0.00";
        DecimalFormat mat = new DecimalFormat(pattern);
        Double mmo = 0.0;
        try {
            // null makes parseDouble throw, and the catch turns that into 0.00, as it does for any
            // unparsable text.
            mmo = Double.parseDouble(money);
            money = mat.format(mmo);
        } catch (Exception e) {
            /**如果<b>金额</b>为空（null）或无法解析,默认赋值为0 **/
            money = "0.00";
            e.printStackTrace();
        }

        return money;
    }

    /**
     * 加工保留两位小数
     *
     * @param money
     * @return
     */
    public static String formatMoneyPlain(String money) {
        String pattern = "###########0.00";
        DecimalFormat mat = new DecimalFormat(pattern);
        if (money == null) {
            return "";
        }
        Double mmo = 0.0;
        // Unparsable text is printed and returned unchanged.
        try {
            mmo = Double.parseDouble(money);
            money = mat.format(mmo);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return money;
    }

}

/*
 * Month as a keyed item: its value is zero-based, while its key and display text are one-based.
 * getList yields all twelve months in order.
 */
package cn.com.solvovex.mhsc.publicentities;

import cn.com.solvovex.mhsc.base.BaseEntity;
import cn.com.solvovex.mhsc.callback.KeyedItem;

import java.util.ArrayList;
import java.util.List;

public class Month extends BaseEntity implements KeyedItem<Integer> {
    private int month;

    public Month(int month) {
        this.month = month;
    }

    public static List<Month> getList() {
        List<Month> list = new ArrayList<>();
        // Builds values 0 through 11.
        for (int i = 0; i < 12; i++) {
            list.add(new Month(i));
        }

        return list;
    }

    public String getFormattedValue() {
        // Two-digit form: month 0 gives "01", month 8 gives "09" and month 11 gives "12".
        return (month + 1 < 10 ? "0" : "") + (month + 1);
    }

    @Override
    public String getKey() {
        // One-based without padding, so month 8 gives "9".
        return "" + (month + 1);
    }

    @Override
    public Integer getValue() {
        return month;
    }

    @Override
    public String toString() {
        return getKey();
    }
}

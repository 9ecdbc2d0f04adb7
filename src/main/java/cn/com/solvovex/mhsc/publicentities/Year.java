/*
 * Year as a keyed item: its value is the year number, and its key and toString are that number as
 * decimal text, so year 42 gives "42".
 */
package cn.com.solvovex.mhsc.publicentities;

import cn.com.solvovex.mhsc.base.BaseEntity;
import cn.com.solvovex.mhsc.callback.KeyedItem;

public class Year extends BaseEntity implements KeyedItem<Integer> {
    private int year;

    public Year(int year) {
        this.year = year;
    }

    @Override
    public String getKey() {
        return "" + year;
    }

    @Override
    public Integer getValue() {
        return year;
    }

    @Override
    public String toString() {
        return getKey();
    }
}

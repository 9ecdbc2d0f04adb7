/*
 * Works out how many cells of a minimum width fit across the screen, or sets the cell width so a
 * given count fills the row exactly. Both use display metrics read once in the constructor, and
 * the cell width starts at 72 dp.
 */
package cn.com.solvovex.mhsc.utils.display;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 按屏幕宽度均分一行：一行能放下几个给定宽度的格子
 */
public class DeuceWidthUtils {

    private final DisplayMetrics metrics;
    private float itemWidthDp = 72;

    public DeuceWidthUtils(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    /**
     * 格子的最小宽度(dp)
     */
    public void setItemWidth(int widthDp) {
        itemWidthDp = widthDp;
    }

    /**
     * 一行最多放得下的个数与count中较小的一个(至少1)
     */
    public int clampItemCount(int count) {
        // At 1080 px and density 3, a 72 dp cell is 216 px, so 5 fit. A count of 8 becomes 5, and
        // a count of 0 becomes 1.
        int fits = (int) (metrics.widthPixels / (itemWidthDp * metrics.density));
        return Math.max(1, Math.min(count, fits));
    }

    /**
     * 一行放count个：格子宽度改为屏幕宽度的count等分
     */
    public void resetItemCount(int count) {
        // At 1080 px and density 3, a count of 4 gives 90 dp per cell. A count below 1 is treated
        // as 1.
        itemWidthDp = metrics.widthPixels / metrics.density / Math.max(1, count);
    }
}

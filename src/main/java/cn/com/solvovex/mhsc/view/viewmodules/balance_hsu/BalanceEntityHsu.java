/*
 * Holds one balance entry read as JSON: item key, display name, value, sort position and icon
 * resource. Entries are sorted by getIndex, given icons through setIcon, and getTargetEntrance
 * picks what tapping one opens.
 */
package cn.com.solvovex.mhsc.view.viewmodules.balance_hsu;

import android.content.Context;
import android.support.annotation.Nullable;

import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.IndexedItem;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.gjj.GjjEntrance;
import cn.com.solvovex.mhsc.models.q.InsuranceSummaryHandler;

public class BalanceEntityHsu extends JsonBean implements IndexedItem {
    private String item;
    private String value;
    private String name;
    /**
     * Stays -1 unless setIcon is called, which the view-data class does only for items that have a
     * mapped icon.
     */
    private int icon = -1;
    private int sxh = 0;

    public int getIcon() {
        return icon;
    }

    @Override
    public int getIndex() {
        return sxh;
    }

    public String getItem() {
        return item;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public ActivityLauncher getTargetEntrance(Context context) {
        // Returns null for any unlisted or null item, and for "gjj" unless the weiHai flavor
        // matches; the module's tap handler then does nothing for that row.
        if ("medi_acc".equals(item) || "jmaged_acc".equals(item) || "empaged_acc".equals(item) || "empaged_retirestd".equals(item) || "jmaged_retirestd".equals(item) || "jmaged_dc".equals(item) || "jmmedi_dc".equals(item))
            return new InsuranceSummaryHandler(context);
        if ("gjj".equals(item) && Flavor.weiHai.match())
            return new GjjEntrance(context);
        return null;
    }

    public String getValue() {
        return value;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}

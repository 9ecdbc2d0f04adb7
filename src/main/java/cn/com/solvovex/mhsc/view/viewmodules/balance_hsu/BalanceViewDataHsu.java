/*
 * Supplies the balance module with at most three entries to display. getList sorts the JSON-filled
 * dsacc list by each entry's index, takes the first three, and attaches an icon resource chosen by
 * item key. isDataValid always returns true, so a null or empty dsacc still reaches binding as an
 * empty list.
 */
package cn.com.solvovex.mhsc.view.viewmodules.balance_hsu;

import android.support.annotation.NonNull;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.ListUtils;
import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BalanceViewDataHsu extends ViewData {
    private HashMap<String, Integer> iconMap = new HashMap<>();

    private void initIconMap() {
        // Filled once per instance; later getList calls reuse the same map.
        if (iconMap.isEmpty()) {
            iconMap.put("gjj", R.mipmap.icon_gjjye);
            iconMap.put("empaged_retirestd", R.mipmap.icon_empaged_retirestd);
            iconMap.put("jmaged_retirestd", R.mipmap.icon_jmaged_retirestd);
            iconMap.put("medi_acc", R.mipmap.icon_ybye);
            iconMap.put("jmaged_dc", R.mipmap.icon_jmaged_dc);
            iconMap.put("jmmedi_dc", R.mipmap.icon_jmmedi_dc);
            iconMap.put("empaged_acc", R.mipmap.icon_empaged_acc);
            iconMap.put("jmaged_acc", R.mipmap.icon_ylcce);

        }
    }

    private List<BalanceEntityHsu> dsacc;

    /**
     * 返回的列表数据最多是三条
     */
    @NonNull
    public List<BalanceEntityHsu> getList() {

        ArrayList<BalanceEntityHsu> res = new ArrayList<>();
        if (dsacc != null) {
            initIconMap();
            ListUtils.sortByIndexAscending(dsacc);
            // Caps the count at three because the view has exactly three rows; for example, five
            // entries give 3 and two entries give 2.
            int count = dsacc.size() <= 3 ? dsacc.size() : 3;
            for (int i = 0; i < count; i++) {
                BalanceEntityHsu e = dsacc.get(i);
                //noinspection ConstantConditions
                Integer icon = iconMap.get(e.getItem());
                if (icon != null) {
                    e.setIcon(icon);
                }
                // Adds the same entity objects held in dsacc, so the icon set above also stays on
                // the entries in dsacc.
                res.add(e);
            }
        }
        return res;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean isDataValid() {

        return true;
    }
}

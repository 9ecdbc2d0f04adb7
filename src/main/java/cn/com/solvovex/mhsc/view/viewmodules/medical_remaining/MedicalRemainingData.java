/*
 * Holds the medical balance entries for the home module, and getRemaining yields the first entry,
 * or null when dsacc is null or empty.
 */
package cn.com.solvovex.mhsc.view.viewmodules.medical_remaining;

import cn.com.solvovex.mhsc.view.viewmodules.balance_hsu.BalanceEntityHsu;
import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

import java.util.List;

public class MedicalRemainingData extends ViewData {
    private List<BalanceEntityHsu> dsacc;

    public BalanceEntityHsu getRemaining() {
        if (dsacc == null || dsacc.size() == 0)
            return null;
        return dsacc.get(0);
    }

    /**
     * Always true, so the module binds even with no entries and bindData takes its null branch.
     */
    @Override
    public boolean isDataValid() {
        return true;
    }
}

/*
 * Holds the hospital list for the hospital module and counts as valid only when that list is
 * non-empty.
 */
package cn.com.solvovex.mhsc.view.viewmodules.fixedhospital;

import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

import java.util.ArrayList;
import java.util.List;

public class FixedHospitalData extends ViewData {

    private List<FixedHospitalBean> yyds;

    /**
     * Creates and keeps an empty list when none was set, so callers always get a list. isDataValid
     * then still returns false.
     */
    public List<FixedHospitalBean> getYyds() {
        if (yyds == null) {
            yyds = new ArrayList<>();
        }
        return yyds;
    }

    @Override
    public boolean isDataValid() {
        return yyds != null && !yyds.isEmpty();
    }

    public void setYyds(List<FixedHospitalBean> yyds) {
        this.yyds = yyds;
    }
}

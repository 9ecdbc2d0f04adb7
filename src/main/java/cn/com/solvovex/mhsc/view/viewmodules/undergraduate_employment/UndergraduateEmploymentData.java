/*
 * Carries the list of cells for the grid module and reports whether there is anything to show.
 */
package cn.com.solvovex.mhsc.view.viewmodules.undergraduate_employment;

import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

import java.util.ArrayList;

public class UndergraduateEmploymentData extends ViewData {

    private ArrayList<UndergraduateEmploymentBean> dxsjyfw_ds;

    public ArrayList<UndergraduateEmploymentBean> getDxsjyfw_ds() {
        return dxsjyfw_ds;
    }

    @Override
    public boolean isDataValid() {
        // A null or empty list counts as invalid.
        return dxsjyfw_ds != null && dxsjyfw_ds.size() > 0;
    }
}

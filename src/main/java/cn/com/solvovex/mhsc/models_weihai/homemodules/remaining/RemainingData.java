/*
 * Carries the balance entry list for the remaining-balance module; isDataValid returns true
 * whatever dsacc holds, even null or empty.
 */
package cn.com.solvovex.mhsc.models_weihai.homemodules.remaining;

import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

import java.util.List;

public class RemainingData extends ViewData {
    private List<RemainingBean> dsacc;

    public List<RemainingBean> getDsacc() {
        return dsacc;
    }

    public void setDsacc(List<RemainingBean> dsacc) {
        this.dsacc = dsacc;
    }

    @Override
    public boolean isDataValid() {
        return true;
    }
}

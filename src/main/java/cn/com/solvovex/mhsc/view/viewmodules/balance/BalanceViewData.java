/*
 * Holds the three balance strings that BalanceViewModule shows when the user is logged in, and
 * reports itself valid whatever the fields hold.
 */
package cn.com.solvovex.mhsc.view.viewmodules.balance;

import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

public class BalanceViewData extends ViewData {
    private String ylcxe;
    private String ybye;
    private String gjjze;

    public String getYlcxe() {
        return ylcxe;
    }

    public String getGjjze() {
        return gjjze;
    }

    public String getYbye() {
        return ybye;
    }

    public void setGjjze(String gjjze) {
        this.gjjze = gjjze;
    }

    public void setYbye(String ybye) {
        this.ybye = ybye;
    }

    public void setYlcxe(String ylcxe) {
        this.ylcxe = ylcxe;
    }

    @Override
    public boolean isDataValid() {
        // Null fields are accepted, and BalanceViewModule passes them straight to setText.
        return true;
    }
}

/*
 * Holds one home message, filled through setters or the five-argument constructor. It also
 * implements IndexedItem, so lists of messages can be ordered by getIndex, which parses xh as an
 * integer.
 */
package cn.com.solvovex.mhsc.view.viewmodules.message;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.IndexedItem;

public class HomeMessageBean extends JsonBean implements IndexedItem {
    private String xxlb;

    public HomeMessageBean() {
    }

    /**
     * The argument order is xxlb, zxxx, xh, zxxxgxsj, xxlbmc, not the order the fields are
     * declared in.
     */
    public HomeMessageBean(String xxlb, String zxxx, String xh, String zxxxgxsj, String xxlbmc) {
        this.xxlb = xxlb;
        this.zxxx = zxxx;
        this.xh = xh;
        this.zxxxgxsj = zxxxgxsj;
        this.xxlbmc = xxlbmc;
    }

    private String zxxx;
    private String xh;
    private String zxxxgxsj;
    private String xxlbmc;

    @Override
    public int getIndex() {
        // xh "3" gives 3, while a non-numeric or null xh gives Integer.MAX_VALUE after printing
        // the stack trace, so such items rank after every numbered one.
        try {
            return Integer.valueOf(xh);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return Integer.MAX_VALUE;
        }
    }

    public String getXh() {
        return xh;
    }

    public String getXxlb() {
        return xxlb;
    }

    public String getXxlbmc() {
        return xxlbmc;
    }

    public String getZxxx() {
        return zxxx;
    }

    public String getZxxxgxsj() {
        return zxxxgxsj;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public void setXxlb(String xxlb) {
        this.xxlb = xxlb;
    }

    public void setXxlbmc(String xxlbmc) {
        this.xxlbmc = xxlbmc;
    }

    public void setZxxx(String zxxx) {
        this.zxxx = zxxx;
    }

    public void setZxxxgxsj(String zxxxgxsj) {
        this.zxxxgxsj = zxxxgxsj;
    }
}

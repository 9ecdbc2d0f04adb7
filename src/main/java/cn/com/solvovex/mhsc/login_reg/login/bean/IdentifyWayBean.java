/*
 * Describes one entry in IdentifyWayAdapter's list: rzfsbh picks the row icon, rzfsmc is the shown
 * name and selected drives the marker. The other fields are carried with plain accessors.
 */
package cn.com.solvovex.mhsc.login_reg.login.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class IdentifyWayBean extends JsonBean {
    /**
     * A nested list of the same type, so one bean can carry further entries.
     */
    private ArrayList<IdentifyWayBean> ds;
    private String rzfsbh;
    private String rzfsmc;
    private String tsxx;
    private int xh;
    /**
     * Starts false. IdentifyWayAdapter's click handler sets it on the tapped item and clears it on
     * all the others.
     */
    private boolean selected = false;

    public ArrayList<IdentifyWayBean> getDs() {
        return ds;
    }

    public String getRzfsbh() {
        return rzfsbh;
    }

    public String getRzfsmc() {
        return rzfsmc;
    }

    public String getTsxx() {
        return tsxx;
    }

    public int getXh() {
        return xh;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDs(ArrayList<IdentifyWayBean> ds) {
        this.ds = ds;
    }

    public void setRzfsbh(String rzfsbh) {
        this.rzfsbh = rzfsbh;
    }

    public void setRzfsmc(String rzfsmc) {
        this.rzfsmc = rzfsmc;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }

    public void setXh(int xh) {
        this.xh = xh;
    }
}

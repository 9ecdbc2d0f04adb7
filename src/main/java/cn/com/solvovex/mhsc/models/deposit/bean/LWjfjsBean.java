/*
 * One option inside an LWTypeDetailBean: the jfjs value to submit and a select flag that the
 * submit step scans for the first true entry.
 */
package cn.com.solvovex.mhsc.models.deposit.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class LWjfjsBean extends JsonBean {
    private String jfjs;
    private boolean select;

    public String getJfjs() {
        return jfjs;
    }

    public void setJfjs(String jfjs) {
        this.jfjs = jfjs;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

/*
 * One row of the dsjfjs list in TrusteeSelectZiboBean, made of six strings plus the two flags
 * showTitle and select, each with a getter and setter.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class TrusteeSelectZiboItemBean extends JsonBean {
    /**
     * Shares the jfrylb key with the parent bean's own field; nothing here keeps the two in step.
     */
    private  String jfjs;
    private  String xzbz;
    private  String xzmc;
    private  String jfdc;
    private  String jfrylb;
    private  String njfe;
    /**
     * Both flags default to false. The setters change only this row, so keeping a single selected
     * row across the list is left to whoever calls setSelect.
     */
    private boolean showTitle;// 是否显示title
    private boolean select; // 是否被选择

    public String getJfdc() {
        return jfdc;
    }

    public String getJfjs() {
        return jfjs;
    }

    public String getJfrylb() {
        return jfrylb;
    }

    public String getNjfe() {
        return njfe;
    }

    public String getXzbz() {
        return xzbz;
    }

    public String getXzmc() {
        return xzmc;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setJfdc(String jfdc) {
        this.jfdc = jfdc;
    }

    public void setJfjs(String jfjs) {
        this.jfjs = jfjs;
    }

    public void setJfrylb(String jfrylb) {
        this.jfrylb = jfrylb;
    }

    public void setNjfe(String njfe) {
        this.njfe = njfe;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setXzbz(String xzbz) {
        this.xzbz = xzbz;
    }

    public void setXzmc(String xzmc) {
        this.xzmc = xzmc;
    }
}

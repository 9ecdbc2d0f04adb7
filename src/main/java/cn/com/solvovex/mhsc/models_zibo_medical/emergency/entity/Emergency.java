/*
 * Holds one application record as thirteen string fields, each with a plain getter and setter and
 * no checks. Any field may therefore be null until it is set. EmergencyResponse carries a list of
 * these records. EmergencyListAdapter reads nine of the fields to fill one row, and leaves out
 * dwbh, hrid, piid and shjg.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.emergency.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class Emergency extends JsonBean {
    /**
     * 备注
     */
    private String bz;

    /**
     * 申请管辖单位编号
     */
    private String dwbh;

    /**
     * 申请管辖单位名称
     */
    private String dwmc;

    /**
     * 申请时间
     */
    private String gssqsj;

    /**
     * 申请人身份证号
     */
    private String hrid;

    /**
     * 流程id
     */
    private String piid;

    /**
     * 审核结果
     */
    private String shjg;

    /**
     * 审核结果名称
     */
    private String shjgmc;

    /**
     * 审核意见
     */
    private String shyj;

    /**
     * 申请人
     */
    private String sqr;

    /**
     * 申请人联系电话
     */
    private String sqrlxdh;

    /**
     * 状态
     */
    private String state;

    /**
     * 医院名称
     */
    private String ygdwmc;

    public String getBz() {
        return bz;
    }

    public String getDwbh() {
        return dwbh;
    }

    public String getDwmc() {
        return dwmc;
    }

    /**
     * The application time stays the raw string as received; nothing parses or formats it, so a
     * row shows it exactly as stored.
     */
    public String getGssqsj() {
        return gssqsj;
    }

    public String getHrid() {
        return hrid;
    }

    public String getPiid() {
        return piid;
    }

    /**
     * Both the result value shjg and its display name shjgmc are kept; the list row shows only
     * shjgmc.
     */
    public String getShjg() {
        return shjg;
    }

    public String getShjgmc() {
        return shjgmc;
    }

    public String getShyj() {
        return shyj;
    }

    public String getSqr() {
        return sqr;
    }

    public String getSqrlxdh() {
        return sqrlxdh;
    }

    /**
     * state is passed through as text with no mapping to fixed values, so the row shows whatever
     * string was stored.
     */
    public String getState() {
        return state;
    }

    public String getYgdwmc() {
        return ygdwmc;
    }

    public void setBz(final String bz) {
        this.bz = bz;
    }

    public void setDwbh(final String dwbh) {
        this.dwbh = dwbh;
    }

    public void setDwmc(final String dwmc) {
        this.dwmc = dwmc;
    }

    public void setGssqsj(final String gssqsj) {
        this.gssqsj = gssqsj;
    }

    public void setHrid(final String hrid) {
        this.hrid = hrid;
    }

    public void setPiid(final String piid) {
        this.piid = piid;
    }

    public void setShjg(final String shjg) {
        this.shjg = shjg;
    }

    public void setShjgmc(final String shjgmc) {
        this.shjgmc = shjgmc;
    }

    public void setShyj(final String shyj) {
        this.shyj = shyj;
    }

    public void setSqr(final String sqr) {
        this.sqr = sqr;
    }

    public void setSqrlxdh(final String sqrlxdh) {
        this.sqrlxdh = sqrlxdh;
    }

    public void setState(final String state) {
        this.state = state;
    }

    public void setYgdwmc(final String ygdwmc) {
        this.ygdwmc = ygdwmc;
    }
}

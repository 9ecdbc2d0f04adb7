/*
 * Collects fifteen string fields plus a boolean isCancel, with a getter and setter for each. The
 * only constructor takes isCancel, so every instance starts with that flag chosen and a caller can
 * still change it through setCancel. String fields, sfz1 and sfz2 included, stay null until set
 * and are stored exactly as given.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class ResidentMedicalVo extends JsonBean {
    private String ddyljg; // 定点医疗机构
    private String dwmc; // 单位名称
    /**
     * Like every other string field here, dzqm, ymgbzmc and ymgzh are stored with no check for
     * null, empty or format.
     */
    private String dzqm;
    private String lxdh; // 联系电话
    private String rylb; // 人员类别
    private String rylx; // 人员类型
    private String sbbzdm; // 社保标准代码
    private String sfz1; // 身份证人像面
    private String sfz2; // 身份证国徽面
    private String sfzhm; // 身份证号码
    private String sqlx; // 申请类型
    private String xb; // 人员性别
    private String xm; // 人员姓名
    private String ymgbzmc;
    private String ymgzh;
    /**
     * Set by the constructor; since a constructor with a parameter is declared, Java adds no
     * implicit no-argument one, so an instance cannot be built without choosing this flag.
     */
    private boolean isCancel;

    public ResidentMedicalVo(boolean isCancel) {
        this.isCancel = isCancel;
    }

    public String getDdyljg() {
        return ddyljg;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getDzqm() {
        return dzqm;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getRylb() {
        return rylb;
    }

    public String getRylx() {
        return rylx;
    }

    public String getSbbzdm() {
        return sbbzdm;
    }

    public String getSfz1() {
        return sfz1;
    }

    public String getSfz2() {
        return sfz2;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getSqlx() {
        return sqlx;
    }

    public String getXb() {
        return xb;
    }

    public String getXm() {
        return xm;
    }

    public String getYmgbzmc() {
        return ymgbzmc;
    }

    public String getYmgzh() {
        return ymgzh;
    }

    /**
     * The getter is named isCancel and the setter setCancel, the JavaBeans pattern for a boolean
     * property named cancel.
     */
    public boolean isCancel() {
        return isCancel;
    }

    /**
     * Overwrites the flag given at construction; in this class it is the only method that changes
     * it afterwards.
     */
    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public void setDdyljg(String ddyljg) {
        this.ddyljg = ddyljg;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setDzqm(String dzqm) {
        this.dzqm = dzqm;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setRylb(String rylb) {
        this.rylb = rylb;
    }

    public void setRylx(String rylx) {
        this.rylx = rylx;
    }

    public void setSbbzdm(String sbbzdm) {
        this.sbbzdm = sbbzdm;
    }

    public void setSfz1(String sfz1) {
        this.sfz1 = sfz1;
    }

    public void setSfz2(String sfz2) {
        this.sfz2 = sfz2;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setSqlx(String sqlx) {
        this.sqlx = sqlx;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setYmgbzmc(String ymgbzmc) {
        this.ymgbzmc = ymgbzmc;
    }

    public void setYmgzh(String ymgzh) {
        this.ymgzh = ymgzh;
    }
}

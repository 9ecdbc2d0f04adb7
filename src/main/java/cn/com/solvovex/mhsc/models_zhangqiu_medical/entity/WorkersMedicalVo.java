/*
 * Collects fourteen string fields plus a boolean isCancel, with a getter and setter for each. The
 * only constructor takes isCancel, so each instance is created with the flag chosen, and setCancel
 * can change it later. Compared with ResidentMedicalVo it adds sfyd and zlsc and lacks rylx, sfz1
 * and sfz2, so the two are separate types.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

public class WorkersMedicalVo extends JsonBean {
    private String ddyljg; // 定点医疗机构
    private String dwmc; // 单位名称
    private String dzqm;
    private String lxdh; // 联系电话
    private String rylb; // 人员类别
    private String sbbzdm; // 社保标准代码
    private String sfyd;
    private String sfzhm; // 身份证号码
    private String sqlx; // 申请类型
    private String xb; // 人员性别
    private String xm; // 人员姓名
    private String ymgbzmc;
    private String ymgzh;
    private String zlsc;
    /**
     * Has no default: because the only constructor requires it, code building an instance must
     * decide it up front.
     */
    private boolean isCancel;//是否是注销选择的职工医保

    public WorkersMedicalVo(boolean isCancel) {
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

    public String getSbbzdm() {
        return sbbzdm;
    }

    public String getSfyd() {
        return sfyd;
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

    public String getZlsc() {
        return zlsc;
    }

    /**
     * Named isCancel and setCancel, the JavaBeans pattern for a boolean property called cancel
     * rather than isCancel.
     */
    public boolean isCancel() {
        return isCancel;
    }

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

    public void setSbbzdm(String sbbzdm) {
        this.sbbzdm = sbbzdm;
    }

    public void setSfyd(String sfyd) {
        this.sfyd = sfyd;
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

    /**
     * zlsc, like every string here, is stored as given with no check for empty or null.
     */
    public void setZlsc(String zlsc) {
        this.zlsc = zlsc;
    }
}

/*
 * Three strings for a designated medical institution: name, type and address. toString prints them
 * for logging.
 */
package cn.com.solvovex.mhsc.models_taian.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 指定医疗机构
 */
public class DesignatedMedicalInstitutionsBean extends JsonBean {
    /**
     * Fields are package-private, so same-package code can read or write them without the
     * accessors.
     */
    String yljgmc;//医疗机构名称

    public String getYljgdz() {
        return yljgdz;
    }

    public String getYljglx() {
        return yljglx;
    }

    public String getYljgmc() {
        return yljgmc;
    }

    public void setYljgdz(String yljgdz) {
        this.yljgdz = yljgdz;
    }

    public void setYljglx(String yljglx) {
        this.yljglx = yljglx;
    }

    public void setYljgmc(String yljgmc) {
        this.yljgmc = yljgmc;
    }

    String yljglx;//医疗机构类型
    String yljgdz;//医疗机构地址

    @Override
    public String toString() {
        // Fixed order yljgmc, yljglx, yljgdz, each quoted; an unset field prints as 'null', for
        // example yljgmc='null'.
        return "DesignatedMedicalInstitutionsBean{" +
                "yljgmc='" + yljgmc + '\'' +
                ", yljglx='" + yljglx + '\'' +
                ", yljgdz='" + yljgdz + '\'' +
                '}';
    }
}

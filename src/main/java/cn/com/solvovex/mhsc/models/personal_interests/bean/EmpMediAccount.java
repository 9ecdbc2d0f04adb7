/*
 * Holds one employee medical-account response as plain strings: account totals, contribution
 * months, enrolment date, employer name and contribution totals, plus the service's errorcode and
 * errortext. Getters and setters pass values through unchanged, with no parsing or checks.
 */
package cn.com.solvovex.mhsc.models.personal_interests.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 职工医保账户bean
 */
public class EmpMediAccount extends JsonBean{

    /**
     * Stored and returned as given; no other member uses this field.
     */
    private String zhjfny;
    private String zhze;//账户总额
    private String jfys;//缴费月数
    private String cbrq;//参保日期
    private String cbdwmc;//参保单位名称
    private String grjze;//个人缴费总额
    private String dwjze;//单位缴费总额
    /**
     * The error fields sit beside the data fields, and this class does not check them, so callers
     * must read errorcode themselves to tell a failed response from an empty one.
     */
    private String errorcode;//错误码
    private String errortext;//错误信息

    public String getCbdwmc() {
        return cbdwmc;
    }

    public String getCbrq() {
        return cbrq;
    }

    public String getDwjze() {
        return dwjze;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getGrjze() {
        return grjze;
    }

    public String getJfys() {
        return jfys;
    }

    public String getZhjfny() {
        return zhjfny;
    }

    public String getZhze() {
        return zhze;
    }

    public void setCbdwmc(String cbdwmc) {
        this.cbdwmc = cbdwmc;
    }

    public void setCbrq(String cbrq) {
        this.cbrq = cbrq;
    }

    public void setDwjze(String dwjze) {
        this.dwjze = dwjze;
    }

    public void setErrorcode(String errorcode) {

        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setGrjze(String grjze) {
        this.grjze = grjze;
    }

    public void setJfys(String jfys) {
        this.jfys = jfys;
    }

    public void setZhjfny(String zhjfny) {
        this.zhjfny = zhjfny;
    }

    public void setZhze(String zhze) {
        this.zhze = zhze;
    }
}

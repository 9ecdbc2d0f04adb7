/*
 * Carries fifteen String fields, each with a plain getter and setter and no validation, defaults
 * or conversion, so any field that is never set stays null. The errorcode and errortext pair
 * matches the one on CertificationGetPhoneBean and the site response beans, and sjhm and piid
 * share names with fields on CertificationGetPhoneBean and UnionPayIdentifyBean.
 */
package cn.com.solvovex.mhsc.login_reg.login.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class JiNanGetBackInfoBean extends JsonBean {

    /**
     * Every field is a String, including ones a caller may treat as numbers or flags, so any
     * parsing or comparison happens at the caller.
     */
    private String customerid;
    private String czmmjzbz;
    private String czmmtsid;
    private String dxyzmid;
    private String errorcode;
    private String errortext;
    private String gdcgbz;
    private String inputaccount;
    private String newpassword;
    private String pdid;
    private String piid;
    private String sfzhm;
    private String sjhm;
    private String xm;
    private String yztgbz;

    public String getCustomerid() {
        return customerid;
    }

    public String getCzmmjzbz() {
        return czmmjzbz;
    }

    public String getCzmmtsid() {
        return czmmtsid;
    }

    public String getDxyzmid() {
        return dxyzmid;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public String getGdcgbz() {
        return gdcgbz;
    }

    public String getInputaccount() {
        return inputaccount;
    }

    public String getNewpassword() {
        return newpassword;
    }

    public String getPdid() {
        return pdid;
    }

    public String getPiid() {
        return piid;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getSjhm() {
        return sjhm;
    }

    public String getXm() {
        return xm;
    }

    public String getYztgbz() {
        return yztgbz;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public void setCzmmjzbz(String czmmjzbz) {
        this.czmmjzbz = czmmjzbz;
    }

    public void setCzmmtsid(String czmmtsid) {
        this.czmmtsid = czmmtsid;
    }

    public void setDxyzmid(String dxyzmid) {
        this.dxyzmid = dxyzmid;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }

    public void setGdcgbz(String gdcgbz) {
        this.gdcgbz = gdcgbz;
    }

    public void setInputaccount(String inputaccount) {
        this.inputaccount = inputaccount;
    }

    /**
     * The setter stores the String as given, and the value stays in this object until it is
     * overwritten or the bean is dropped.
     */
    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }

    public void setPdid(String pdid) {
        this.pdid = pdid;
    }

    public void setPiid(String piid) {
        this.piid = piid;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setYztgbz(String yztgbz) {
        this.yztgbz = yztgbz;
    }
}

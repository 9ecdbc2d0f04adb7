/*
 * Holds one person-information record as eleven String fields with plain getters and setters. Like
 * BindAccountListBean, it carries errorcode and errortext next to its data. Setters store values
 * unchanged and nothing validates them, so any field never set stays null. sfzhm and xm share
 * names with fields in BindAccountBean, but the code here never links the two classes.
 */
package cn.com.solvovex.mhsc.models_changxing.si_card_binding.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class InfoBean extends JsonBean {

  private String csrq;
  /**
   * errorcode and errortext sit beside the data fields, so one object carries both the status and
   * the record.
   */
  private String errorcode;
  private String errortext;
  private String hkszd;
  private String ryid;
  private String sfzhm;
  private String sjhm;
  private String tsxx;
  private String txdz;
  private String xm;
  private String yzbm;

  public String getCsrq() {
    return csrq;
  }

  public String getErrorcode() {
    return errorcode;
  }

  public String getErrortext() {
    return errortext;
  }

  public String getHkszd() {
    return hkszd;
  }

  public String getRyid() {
    return ryid;
  }

  public String getSfzhm() {
    return sfzhm;
  }

  public String getSjhm() {
    return sjhm;
  }

  public String getTsxx() {
    return tsxx;
  }

  public String getTxdz() {
    return txdz;
  }

  public String getXm() {
    return xm;
  }

  public String getYzbm() {
    return yzbm;
  }

  /**
   * Each setter only assigns its field and returns nothing.
   */
  public void setCsrq(String csrq) {
    this.csrq = csrq;
  }

  public void setErrorcode(String errorcode) {
    this.errorcode = errorcode;
  }

  public void setErrortext(String errortext) {
    this.errortext = errortext;
  }

  public void setHkszd(String hkszd) {
    this.hkszd = hkszd;
  }

  public void setRyid(String ryid) {
    this.ryid = ryid;
  }

  public void setSfzhm(String sfzhm) {
    this.sfzhm = sfzhm;
  }

  public void setSjhm(String sjhm) {
    this.sjhm = sjhm;
  }

  public void setTsxx(String tsxx) {
    this.tsxx = tsxx;
  }

  public void setTxdz(String txdz) {
    this.txdz = txdz;
  }

  public void setXm(String xm) {
    this.xm = xm;
  }

  public void setYzbm(String yzbm) {
    this.yzbm = yzbm;
  }
}

/*
 * Holds one bound-account record as eleven String fields with plain getters and setters. Nothing
 * checks the values, so any field may be null. BindListAdapter reads four of the fields for each
 * row, and the code here never reads the others.
 */
package cn.com.solvovex.mhsc.models_changxing.si_card_binding.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class BindAccountBean extends JsonBean {

  private String bdrq;
  private String bdsj;
  private String bsqryid;
  private String jbsj;
  /**
   * jtgx and jtgxmc are separate fields; the adapter displays only jtgxmc.
   */
  private String jtgx;
  private String jtgxmc;
  private String qsrq;
  private String sfzhm;
  private String sjid;
  private String xm;
  private String zzrq;

  public String getBdrq() {
    return bdrq;
  }

  public String getBdsj() {
    return bdsj;
  }

  public String getBsqryid() {
    return bsqryid;
  }

  public String getJbsj() {
    return jbsj;
  }

  public String getJtgx() {
    return jtgx;
  }

  /**
   * getXm, getBdsj, getSfzhm and getJtgxmc feed tvBindName, tvBindDate, tvBindId and
   * tvBindRelationship. TextView shows a null from any of them as empty text.
   */
  public String getJtgxmc() {
    return jtgxmc;
  }

  public String getQsrq() {
    return qsrq;
  }

  public String getSfzhm() {
    return sfzhm;
  }

  public String getSjid() {
    return sjid;
  }

  public String getXm() {
    return xm;
  }

  public String getZzrq() {
    return zzrq;
  }

  /**
   * Setters store values unchanged; no trimming, format check or null check.
   */
  public void setBdrq(String bdrq) {
    this.bdrq = bdrq;
  }

  public void setBdsj(String bdsj) {
    this.bdsj = bdsj;
  }

  public void setBsqryid(String bsqryid) {
    this.bsqryid = bsqryid;
  }

  public void setJbsj(String jbsj) {
    this.jbsj = jbsj;
  }

  public void setJtgx(String jtgx) {
    this.jtgx = jtgx;
  }

  public void setJtgxmc(String jtgxmc) {
    this.jtgxmc = jtgxmc;
  }

  public void setQsrq(String qsrq) {
    this.qsrq = qsrq;
  }

  public void setSfzhm(String sfzhm) {
    this.sfzhm = sfzhm;
  }

  public void setSjid(String sjid) {
    this.sjid = sjid;
  }

  public void setXm(String xm) {
    this.xm = xm;
  }

  public void setZzrq(String zzrq) {
    this.zzrq = zzrq;
  }
}

/*
 * Wraps a list of Chronic entries. Each entry holds string fields for an agency id and name, a
 * disease name, a visit category, a benefit application id, a hospital name and a start and end
 * date. Chronic is a static nested class, so entries can be built without an outer ChronicList.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class ChronicList extends JsonBean {

  /**
   * Null until setDs runs, so callers must check it before iterating.
   */
  private List<Chronic> ds;

  public List<Chronic> getDs() {
    return ds;
  }

  public void setDs(final List<Chronic> ds) {
    this.ds = ds;
  }

  /**
   * Static, so it holds no reference to an enclosing ChronicList. It also extends JsonBean on its
   * own.
   */
  public static class Chronic extends JsonBean {

    /**
     * 经办机构id
     */
    private String jbjgid;

    /**
     * 经办机构名称
     */
    private String jbjgmc;

    /**
     *病名
     */
    private String jbmc;

    /**
     * 就诊类别名称
     */
    private String jylbmc;

    /**
     *起始日期
     */
    private String qsrq;

    /**
     * 待遇给付申请id
     */
    private String sjid;

    /**
     * 医院名称
     */
    private String yymc;

    /**
     * 终止日期
     */
    private String zzrq;

    public String getJbjgid() {
      return jbjgid;
    }

    public String getJbjgmc() {
      return jbjgmc;
    }

    public String getJbmc() {
      return jbmc;
    }

    public String getJylbmc() {
      return jylbmc;
    }

    /**
     * Start and end dates stay plain strings. Nothing here parses them or checks that qsrq comes
     * before zzrq.
     */
    public String getQsrq() {
      return qsrq;
    }

    public String getSjid() {
      return sjid;
    }

    public String getYymc() {
      return yymc;
    }

    public String getZzrq() {
      return zzrq;
    }

    public void setJbjgid(final String jbjgid) {
      this.jbjgid = jbjgid;
    }

    public void setJbjgmc(final String jbjgmc) {
      this.jbjgmc = jbjgmc;
    }

    public void setJbmc(final String jbmc) {
      this.jbmc = jbmc;
    }

    public void setJylbmc(final String jylbmc) {
      this.jylbmc = jylbmc;
    }

    public void setQsrq(final String qsrq) {
      this.qsrq = qsrq;
    }

    public void setSjid(final String sjid) {
      this.sjid = sjid;
    }

    public void setYymc(final String yymc) {
      this.yymc = yymc;
    }

    public void setZzrq(final String zzrq) {
      this.zzrq = zzrq;
    }
  }

}

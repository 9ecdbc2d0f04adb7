/*
 * Holds one person's basic-information record as a flat set of string values, several of them
 * paired with a list of dictionary entries (NationBean, EducationBean, GenderBean, ResidenceBean
 * or NationEduBaseBean) that supply the selectable options for that value. It extends JsonBean and
 * exposes each field through a plain getter and setter, with no validation, conversion or
 * defaulting. Getters return the stored references as they are, so a list obtained from a getter
 * is the object the bean holds, and changes to it show up in the bean.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.base_info.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

/**
 * 个人信息
 */

public class BaseInfoBean extends JsonBean {
  private String csrq; //个人信息 出生日期
  private String errortext; //个人信息 错误信息
  private String fzjg; //个人信息 发证机关
  private String hkxz; //个人信息 户口性质
  /**
   * Each option list pairs with the string field above it: the string holds the chosen value and
   * the list holds the candidates. Nothing here keeps them consistent, so a value absent from its
   * list is stored as is.
   */
  private List<ResidenceBean> hkxzds; //个人信息 户口性质 字典数据


  private String hyzk; //婚姻状况
  /**
   * Typed with the base class NationEduBaseBean, unlike the other option lists that use a
   * subclass, so callers see only what the base type offers.
   */
  private List<NationEduBaseBean> hyzkds; //个人信息 婚姻状况 字典数据

  private String jhrbz ; //个人信息 监护人标志
  private String jhrlxdh; //个人信息 监护人联系电话
  private String jhrsfzhm; //个人信息 监护人身份证号码
  private String jhrxb; //个人信息 监护人性别
  /**
   * A String rather than a list like the other option fields; whatever text is set is kept as is,
   * without parsing.
   */
  private String jhrxbds; //个人信息 监护人 性别  返回的json
  private String jhrxm; //个人信息 监护人 姓名
  private String jtzz; //个人信息 家庭住址

  private String lxdh; //个人信息 联系电话
  private String mz; //个人信息 民族代码（编号）
  private List<NationBean> mzds; //个人信息 民族代码（编号） 字典数据

  private String scid; //个人信息 scid

  private String sfzhm; //个人信息 身份证号码
  private String sjhm; //个人信息 手机号码
  private String tsxx;  //个人信息 提示信息

  private String txdz; //个人信息 通讯地址
  private String whcd; //个人信息 文化程度
  private List<EducationBean> whcdds; //个人信息 文化程度 字典数据

  private String xb;  //个人信息 性别
  private List<GenderBean> xbds; //个人信息 性别 字典数据

  private String xgbz; //个人信息 xgbz 标志
  private String xm;  //个人信息 姓名
  private String yhbh; //个人信息 yhbh






  private String yzbm; //个人信息 邮政编码
  /**
   * The validity dates, like csrq, are plain strings; no date format is checked or parsed anywhere
   * in this class.
   */
  private String zjdqrq; //个人信息 证件有效期（终止）
  private String zjqsrq; //个人信息 证件有效期（起始）

  /**
   * Every getter returns its field directly and yields null for any value that was never set.
   */
  public String getCsrq() {
    return csrq;
  }

  public String getErrortext() {
    return errortext;
  }

  public String getFzjg() {
    return fzjg;
  }

  public String getHkxz() {
    return hkxz;
  }

  /**
   * Returns the held list itself, not a copy, so adding to or removing from it changes the bean's
   * options.
   */
  public List<ResidenceBean> getHkxzds() {
    return hkxzds;
  }

  public String getHyzk() {
    return hyzk;
  }

  public List<NationEduBaseBean> getHyzkds() {
    return hyzkds;
  }

  public String getJhrbz() {
    return jhrbz;
  }

  public String getJhrlxdh() {
    return jhrlxdh;
  }

  public String getJhrsfzhm() {
    return jhrsfzhm;
  }

  public String getJhrxb() {
    return jhrxb;
  }

  public String getJhrxbds() {
    return jhrxbds;
  }

  public String getJhrxm() {
    return jhrxm;
  }

  public String getJtzz() {
    return jtzz;
  }

  public String getLxdh() {
    return lxdh;
  }

  public String getMz() {
    return mz;
  }

  public List<NationBean> getMzds() {
    return mzds;
  }

  public String getScid() {
    return scid;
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

  public String getWhcd() {
    return whcd;
  }

  public List<EducationBean> getWhcdds() {
    return whcdds;
  }

  public String getXb() {
    return xb;
  }

  public List<GenderBean> getXbds() {
    return xbds;
  }

  public String getXgbz() {
    return xgbz;
  }

  public String getXm() {
    return xm;
  }

  public String getYhbh() {
    return yhbh;
  }

  public String getYzbm() {
    return yzbm;
  }

  public String getZjdqrq() {
    return zjdqrq;
  }

  public String getZjqsrq() {
    return zjqsrq;
  }

  /**
   * Setters assign without checks: null, empty or repeated values are stored as given.
   */
  public void setCsrq(String csrq) {
    this.csrq = csrq;
  }

  public void setErrortext(String errortext) {
    this.errortext = errortext;
  }

  public void setFzjg(String fzjg) {
    this.fzjg = fzjg;
  }

  public void setHkxz(String hkxz) {
    this.hkxz = hkxz;
  }

  /**
   * A list passed in is kept by reference and replaces the previous one whole, so later changes by
   * the caller are seen through the bean and nothing is merged with earlier entries.
   */
  public void setHkxzds(List<ResidenceBean> hkxzds) {
    this.hkxzds = hkxzds;
  }

  public void setHyzk(String hyzk) {
    this.hyzk = hyzk;
  }

  public void setHyzkds(List<NationEduBaseBean> hyzkds) {
    this.hyzkds = hyzkds;
  }

  public void setJhrbz(String jhrbz) {
    this.jhrbz = jhrbz;
  }

  public void setJhrlxdh(String jhrlxdh) {
    this.jhrlxdh = jhrlxdh;
  }

  public void setJhrsfzhm(String jhrsfzhm) {
    this.jhrsfzhm = jhrsfzhm;
  }

  public void setJhrxb(String jhrxb) {
    this.jhrxb = jhrxb;
  }

  public void setJhrxbds(String jhrxbds) {
    this.jhrxbds = jhrxbds;
  }

  public void setJhrxm(String jhrxm) {
    this.jhrxm = jhrxm;
  }

  public void setJtzz(String jtzz) {
    this.jtzz = jtzz;
  }

  public void setLxdh(String lxdh) {
    this.lxdh = lxdh;
  }

  public void setMz(String mz) {
    this.mz = mz;
  }

  public void setMzds(List<NationBean> mzds) {
    this.mzds = mzds;
  }

  public void setScid(String scid) {
    this.scid = scid;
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

  public void setWhcd(String whcd) {
    this.whcd = whcd;
  }

  public void setWhcdds(List<EducationBean> whcdds) {
    this.whcdds = whcdds;
  }

  public void setXb(String xb) {
    this.xb = xb;
  }

  public void setXbds(List<GenderBean> xbds) {
    this.xbds = xbds;
  }

  public void setXgbz(String xgbz) {
    this.xgbz = xgbz;
  }

  public void setXm(String xm) {
    this.xm = xm;
  }

  public void setYhbh(String yhbh) {
    this.yhbh = yhbh;
  }

  public void setYzbm(String yzbm) {
    this.yzbm = yzbm;
  }

  public void setZjdqrq(String zjdqrq) {
    this.zjdqrq = zjdqrq;
  }

  public void setZjqsrq(String zjqsrq) {
    this.zjqsrq = zjqsrq;
  }
}

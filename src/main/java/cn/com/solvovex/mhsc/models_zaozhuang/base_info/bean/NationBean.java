/*
 * Holds one nation dictionary entry: the overrides read and write the inherited code and content
 * directly, and dmbh is an extra value kept only in this class.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.base_info.bean;

/**
 * 民族列表
 */
public class NationBean extends NationEduBaseBean {
  private String dmbh; //个人信息 民族代码（编号）

  @Override
  public String getCode() {
    return code;
  }

  @Override
  public String getContent() {
    return content;
  }

  public String getDmbh() {
    return dmbh;
  }

  @Override
  public void setCode(String code) {
    this.code = code;
  }

  @Override
  public void setContent(String content) {
    this.content = content;
  }

  public void setDmbh(String dmbh) {
    this.dmbh = dmbh;
  }
}

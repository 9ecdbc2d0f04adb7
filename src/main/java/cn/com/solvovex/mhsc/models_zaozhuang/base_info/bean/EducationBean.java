/*
 * Holds one education-level dictionary entry: code and content come from the NationEduBaseBean
 * base and are read and written directly through these overrides, while dmbh is stored only in
 * this class.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.base_info.bean;

/**
 * 个人信息 教育程度
 */

public class EducationBean extends NationEduBaseBean{
  private String dmbh;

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

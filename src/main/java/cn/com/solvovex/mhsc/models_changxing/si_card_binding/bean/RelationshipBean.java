/*
 * Holds a code and a content string plus a list ds of RelationshipDetailsBean entries, with plain
 * accessors. ds is stored as given and stays null when never set.
 */
package cn.com.solvovex.mhsc.models_changxing.si_card_binding.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class RelationshipBean extends JsonBean {

  private String content;
  private String code;
  private List<RelationshipDetailsBean> ds;

  public String getCode() {
    return code;
  }

  public String getContent() {
    return content;
  }

  public List<RelationshipDetailsBean> getDs() {
    return ds;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setDs(List<RelationshipDetailsBean> ds) {
    this.ds = ds;
  }
}

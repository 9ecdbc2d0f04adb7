/*
 * Gender dictionary entry presented as a KeyedItem whose key is the display content and whose
 * value is the code.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.base_info.bean;

import cn.com.solvovex.mhsc.callback.KeyedItem;

/**
 * 性别类
 */
public class GenderBean extends NationEduBaseBean implements KeyedItem<String> {
  private String dmbh; //个人信息 性别 代码表编号


  @Override
  public String getKey() {
    return content;
  }

  @Override
  public String getValue() {
    return code;
  }

  /**
   * Returning the key means anything that renders this object through toString shows the content
   * text, not the code.
   */
  @Override
  public String toString() {
    return getKey();
  }
}

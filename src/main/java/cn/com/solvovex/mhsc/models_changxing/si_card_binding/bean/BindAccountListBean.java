/*
 * Wraps a list of BindAccountBean records in ds together with errorcode and errortext strings.
 * Nothing here checks them. ds stays null when never set, and BindListAdapter counts a null list
 * as empty.
 */
package cn.com.solvovex.mhsc.models_changxing.si_card_binding.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class BindAccountListBean extends JsonBean {

  private String errorcode;
  private String errortext;
  private List<BindAccountBean> ds;

  public List<BindAccountBean> getDs() {
    return ds;
  }

  public String getErrorcode() {
    return errorcode;
  }

  public String getErrortext() {
    return errortext;
  }

  public void setDs(List<BindAccountBean> ds) {
    this.ds = ds;
  }

  public void setErrorcode(String errorcode) {
    this.errorcode = errorcode;
  }

  public void setErrortext(String errortext) {
    this.errortext = errortext;
  }
}

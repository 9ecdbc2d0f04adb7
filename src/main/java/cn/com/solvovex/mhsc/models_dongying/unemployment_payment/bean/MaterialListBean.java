/*
 * Wraps the bmdds list of MaterialBean entries from JSON. The list stays null until it is set.
 */
package cn.com.solvovex.mhsc.models_dongying.unemployment_payment.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.ArrayList;

public class MaterialListBean extends JsonBean {

  private ArrayList<MaterialBean> bmdds;

  public ArrayList<MaterialBean> getBmdds() {
    return bmdds;
  }

  public void setBmdds(ArrayList<MaterialBean> bmdds) {
    this.bmdds=bmdds;
  }


}

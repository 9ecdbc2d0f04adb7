/*
 * Holds two lists of BusinessProgressBean records, ds_zb and ds_bj, each with a getter and setter.
 * Either list stays null until it is set.
 */
package cn.com.solvovex.mhsc.models.business_progress.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class ProgressList extends JsonBean {
  List<BusinessProgressBean> ds_zb;
  List<BusinessProgressBean> ds_bj;

  public List<BusinessProgressBean> getDs_bj() {
    return ds_bj;
  }

  public List<BusinessProgressBean> getDs_zb() {
    return ds_zb;
  }

  public void setDs_bj(List<BusinessProgressBean> ds_bj) {
    this.ds_bj = ds_bj;
  }

  public void setDs_zb(List<BusinessProgressBean> ds_zb) {
    this.ds_zb = ds_zb;
  }

  @Override
  public String toString() {
    // String concatenation prints a null list as the word null.
    return "ProgressList{" +
        "ds_zb=" + ds_zb +
        ", ds_bj=" + ds_bj +
        '}';
  }
}

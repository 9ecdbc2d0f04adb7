/*
 * Binds HospitalSegFragment's list and "show all" fields to views found by id in a source view,
 * and clears both fields again on unbind.
 */
package cn.com.solvovex.mhsc.nymph.home_page.views.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class HospitalSegFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind; a non-null value means the bindings are still live.
   */
  private HospitalSegFragment target;

  @UiThread
  public HospitalSegFragment_ViewBinding(HospitalSegFragment target, View source) {
    this.target = target;

    // If the id is missing from source or has the wrong view type, the lookup fails with an error
    // naming the field.
    target.rvHospitalList = Utils.findRequiredViewAsType(source, R.id.rv_hospital_list, "field 'rvHospitalList'", RecyclerView.class);
    target.tvHospitalShowall = Utils.findRequiredViewAsType(source, R.id.tv_hospital_showall, "field 'tvHospitalShowall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalSegFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHospitalList = null;
    target.tvHospitalShowall = null;
  }
}

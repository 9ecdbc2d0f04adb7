/*
 * Binds the six views of a ProcessHospitalAdapter.VH holder (two image views and four text views)
 * to views found by id in a row view. unbind nulls all six fields and the back-reference to the
 * holder. The constructor and unbind are the only two steps, and after unbind the object cannot be
 * used again.
 */
package cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ProcessHospitalAdapter$VH_ViewBinding implements Unbinder {
  private ProcessHospitalAdapter.VH target;

  @UiThread
  public ProcessHospitalAdapter$VH_ViewBinding(ProcessHospitalAdapter.VH target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent or the view
    // has another type. With required lookups, a bound holder never holds a null view.
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'selectIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'distanceTv'", TextView.class);
    target.tellTv = Utils.findRequiredViewAsType(source, R.id.tv_tell, "field 'tellTv'", TextView.class);
    target.assignedIv = Utils.findRequiredViewAsType(source, R.id.iv_assigned, "field 'assignedIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessHospitalAdapter.VH target = this.target;
    // The target is cleared before the views, and a repeated unbind call throws here because
    // target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectIv = null;
    target.nameTv = null;
    target.addressTv = null;
    target.distanceTv = null;
    target.tellTv = null;
    target.assignedIv = null;
  }
}

/*
 * Binds the six view fields of a DoctorListAdapter$ViewHolder to views found in a row view, and
 * clears them again on unbind. The constructor is marked to run on the UI thread. After one
 * unbind, the holder's fields are null again.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class DoctorListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorListAdapter$ViewHolder target;

  @UiThread
  public DoctorListAdapter$ViewHolder_ViewBinding(DoctorListAdapter$ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or its view has another type. The quoted
    // field name is used in that error message.
    target.ivDoctorPhoto = Utils.findRequiredViewAsType(source, R.id.iv_doctor_photo, "field 'ivDoctorPhoto'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorPost = Utils.findRequiredViewAsType(source, R.id.tv_doctor_post, "field 'tvDoctorPost'", TextView.class);
    target.tvDoctorDepartment = Utils.findRequiredViewAsType(source, R.id.tv_doctor_department, "field 'tvDoctorDepartment'", TextView.class);
    target.tvDoctorInfo = Utils.findRequiredViewAsType(source, R.id.tv_doctor_info, "field 'tvDoctorInfo'", TextView.class);
    target.llGoodat = Utils.findRequiredViewAsType(source, R.id.ll_goodat, "field 'llGoodat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorListAdapter$ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call sees the binding as unbound.
    this.target = null;

    target.ivDoctorPhoto = null;
    target.tvDoctorName = null;
    target.tvDoctorPost = null;
    target.tvDoctorDepartment = null;
    target.tvDoctorInfo = null;
    target.llGoodat = null;
  }
}

/*
 * Binds five views of a doctor row (photo, name, post, department and info) into a
 * DoctorListAdapter.ViewHolder, and sets them back to null in unbind. Each lookup throws if its id
 * is absent or the view has the wrong type. unbind throws on a second call because the first call
 * clears the target reference.
 */
package cn.com.solvovex.mhsc.nymph.doctor.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class DoctorListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. That null state is what guards against unbinding twice.
   */
  private DoctorListAdapter.ViewHolder target;

  @UiThread
  public DoctorListAdapter$ViewHolder_ViewBinding(DoctorListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivDoctorPhoto = Utils.findRequiredViewAsType(source, R.id.iv_doctor_photo, "field 'ivDoctorPhoto'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorPost = Utils.findRequiredViewAsType(source, R.id.tv_doctor_post, "field 'tvDoctorPost'", TextView.class);
    target.tvDoctorDepartment = Utils.findRequiredViewAsType(source, R.id.tv_doctor_department, "field 'tvDoctorDepartment'", TextView.class);
    target.tvDoctorInfo = Utils.findRequiredViewAsType(source, R.id.tv_doctor_info, "field 'tvDoctorInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder's fields so the guard above rejects any later call.
    this.target = null;

    target.ivDoctorPhoto = null;
    target.tvDoctorName = null;
    target.tvDoctorPost = null;
    target.tvDoctorDepartment = null;
    target.tvDoctorInfo = null;
  }
}

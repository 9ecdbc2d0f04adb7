/*
 * Connects ChoseDoctorTimeActivity's view fields to the inflated layout and later releases them.
 * The constructor looks up each id under source and stores the view in the matching field. It
 * throws when a view is missing or has the wrong type. unbind nulls the same fields and clears its
 * own target, so a second call throws IllegalStateException. Every field set in the constructor
 * must also be cleared in unbind.
 */
package cn.com.solvovex.mhsc.nymph.doctor.views.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ChoseDoctorTimeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private ChoseDoctorTimeActivity target;

  @UiThread
  public ChoseDoctorTimeActivity_ViewBinding(ChoseDoctorTimeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.ivDoctorBg = Utils.findRequiredViewAsType(source, R.id.iv_doctor_bg, "field 'ivDoctorBg'", ImageView.class);
    target.ivDoctorPhoto = Utils.findRequiredViewAsType(source, R.id.iv_doctor_photo, "field 'ivDoctorPhoto'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorPost = Utils.findRequiredViewAsType(source, R.id.tv_doctor_post, "field 'tvDoctorPost'", TextView.class);
    target.rlDoctorPhoto = Utils.findRequiredViewAsType(source, R.id.rl_doctor_photo, "field 'rlDoctorPhoto'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDoctorGoodat = Utils.findRequiredViewAsType(source, R.id.tv_doctor_goodat, "field 'tvDoctorGoodat'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.nsDoctorInfo = Utils.findRequiredViewAsType(source, R.id.ns_doctor_info, "field 'nsDoctorInfo'", NestedScrollView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local before this.target is set to null, so the fields can still be cleared below.
    ChoseDoctorTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the references so the activity stops holding the layout's views once unbound.
    target.ivDoctorBg = null;
    target.ivDoctorPhoto = null;
    target.tvDoctorName = null;
    target.tvDoctorPost = null;
    target.rlDoctorPhoto = null;
    target.ivBack = null;
    target.toolbar = null;
    target.tvDoctorGoodat = null;
    target.rlContainer = null;
    target.nsDoctorInfo = null;
    target.ivLoading = null;
    target.rlLoading = null;
  }
}

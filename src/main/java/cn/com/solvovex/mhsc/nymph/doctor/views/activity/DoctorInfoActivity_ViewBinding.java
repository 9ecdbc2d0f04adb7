/*
 * Connects a DoctorInfoActivity to the views of its layout and later disconnects them. The
 * constructor looks up ten views under source by resource id and stores each one in the matching
 * field of the activity. unbind clears those fields again and detaches the binder from the
 * activity, so it must run after construction and at most once.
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

import com.tencent.smtt.sdk.WebView;

public class DoctorInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private DoctorInfoActivity target;

  @UiThread
  public DoctorInfoActivity_ViewBinding(DoctorInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
    // under source or the view is not of the given class. A layout that lacks any of these ten ids
    // therefore cannot be bound.
    target.ivDoctorPhoto = Utils.findRequiredViewAsType(source, R.id.iv_doctor_photo, "field 'ivDoctorPhoto'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorPost = Utils.findRequiredViewAsType(source, R.id.tv_doctor_post, "field 'tvDoctorPost'", TextView.class);
    target.wvDoctorInfo = Utils.findRequiredViewAsType(source, R.id.wv_doctor_info, "field 'wvDoctorInfo'", WebView.class);
    target.nsDoctorInfo = Utils.findRequiredViewAsType(source, R.id.ns_doctor_info, "field 'nsDoctorInfo'", NestedScrollView.class);
    target.ivDoctorBg = Utils.findRequiredViewAsType(source, R.id.iv_doctor_bg, "field 'ivDoctorBg'", ImageView.class);
    target.rlDoctorPhoto = Utils.findRequiredViewAsType(source, R.id.rl_doctor_photo, "field 'rlDoctorPhoto'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDoctorPhoto = null;
    target.tvDoctorName = null;
    target.tvDoctorPost = null;
    target.wvDoctorInfo = null;
    target.nsDoctorInfo = null;
    target.ivDoctorBg = null;
    target.rlDoctorPhoto = null;
    target.ivBack = null;
    target.toolbar = null;
    target.rlLoading = null;
  }
}

/*
 * Fills the view fields of a ChoseDoctorTimeTabActivity from an inflated view tree, and clears
 * them again later. The constructor looks up each field by resource id through ButterKnife's
 * Utils.findRequiredViewAsType. unbind then nulls the same fields so the activity no longer holds
 * those views. A binding can be unbound only once, and only after its constructor has run.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ChoseDoctorTimeTabActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ChoseDoctorTimeTabActivity target;

  /**
   * Must run on the UI thread, and source must already hold every id below. findRequiredViewAsType
   * throws IllegalStateException, naming the quoted field, if a view is missing or has another
   * type.
   */
  @UiThread
  public ChoseDoctorTimeTabActivity_ViewBinding(ChoseDoctorTimeTabActivity target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    // ivHome is looked up as a TextView, so the view with id iv_home must be a TextView for the
    // binding to succeed.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivDoctorBg = Utils.findRequiredViewAsType(source, R.id.iv_doctor_bg, "field 'ivDoctorBg'", ImageView.class);
    target.ivDoctorPhoto = Utils.findRequiredViewAsType(source, R.id.iv_doctor_photo, "field 'ivDoctorPhoto'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorPost = Utils.findRequiredViewAsType(source, R.id.tv_doctor_post, "field 'tvDoctorPost'", TextView.class);
    target.rlDoctorPhoto = Utils.findRequiredViewAsType(source, R.id.rl_doctor_photo, "field 'rlDoctorPhoto'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The toolbar field is read from id toolbar_bank, not from an id that matches the field name.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_bank, "field 'toolbar'", Toolbar.class);
    target.rvDateTable = Utils.findRequiredViewAsType(source, R.id.rv_date_table, "field 'rvDateTable'", RecyclerView.class);
    target.nsDoctorInfo = Utils.findRequiredViewAsType(source, R.id.ns_doctor_info, "field 'nsDoctorInfo'", NestedScrollView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label_title, "field 'tvLabel'", TextView.class);
    target.tvGoodat = Utils.findRequiredViewAsType(source, R.id.tv_goodat, "field 'tvGoodat'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", LinearLayout.class);
    target.llFragme = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'llFragme'", LinearLayout.class);
  }

  /**
   * Releases the views the activity holds. Callers must not touch these fields afterwards, since
   * each one becomes null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChoseDoctorTimeTabActivity target = this.target;
    // A second call finds target already null and fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.tvMenu = null;
    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.tvLeft = null;
    target.ivDoctorBg = null;
    target.ivDoctorPhoto = null;
    target.tvDoctorName = null;
    target.tvDoctorPost = null;
    target.rlDoctorPhoto = null;
    target.ivBack = null;
    target.toolbar = null;
    target.rvDateTable = null;
    target.nsDoctorInfo = null;
    target.tvLabel = null;
    target.tvGoodat = null;
    target.iv = null;
    target.tvTxt = null;
    target.txtNodata = null;
    target.llFragme = null;
  }
}

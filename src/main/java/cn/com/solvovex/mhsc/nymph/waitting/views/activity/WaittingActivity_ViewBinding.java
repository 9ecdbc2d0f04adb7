/*
 * Connects WaittingActivity's annotated view fields to views in an inflated layout, and
 * disconnects them later. The constructor assigns each field by looking up its id under the given
 * root view and casting it to the field's type. unbind, which may run once, sets the same fields
 * back to null and drops the activity reference. The constructor is marked @UiThread, so binding
 * must happen on the UI thread.
 */
package cn.com.solvovex.mhsc.nymph.waitting.views.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class WaittingActivity_ViewBinding implements Unbinder {
  private WaittingActivity target;

  @UiThread
  public WaittingActivity_ViewBinding(WaittingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class; if
    // the view is absent or of another type, it throws, naming the quoted field in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvQueueNumber = Utils.findRequiredViewAsType(source, R.id.tv_queue_number, "field 'tvQueueNumber'", TextView.class);
    target.tvWorking = Utils.findRequiredViewAsType(source, R.id.tv_working, "field 'tvWorking'", TextView.class);
    target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
    target.llWaitting = Utils.findRequiredViewAsType(source, R.id.ll_waitting, "field 'llWaitting'", LinearLayout.class);
    target.tvNow = Utils.findRequiredViewAsType(source, R.id.tv_now, "field 'tvNow'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    target.llDoctor = Utils.findRequiredViewAsType(source, R.id.ll_doctor, "field 'llDoctor'", LinearLayout.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    // The class argument must match both the view in the layout and the field's declared type;
    // rl_content is a LinearLayout and txt_nodata a RelativeLayout here.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", RelativeLayout.class);
    target.llWorking = Utils.findRequiredViewAsType(source, R.id.ll_working, "field 'llWorking'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaittingActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the binding single-use and releases its hold on the activity
    // before the fields are reset.
    this.target = null;

    // After these assignments any activity code that runs later, such as a late network callback,
    // meets null views; loadQueueInfo checks tvName for this reason.
    target.ivBack = null;
    target.tvLeft = null;
    target.tvHospName = null;
    target.ivMenu = null;
    target.tvMenu = null;
    target.rlToolbar = null;
    target.tvQueueNumber = null;
    target.tvWorking = null;
    target.tvWait = null;
    target.llWaitting = null;
    target.tvNow = null;
    target.tvName = null;
    target.tvDepart = null;
    target.tvDoctor = null;
    target.llDoctor = null;
    target.btnSure = null;
    target.rlContent = null;
    target.iv = null;
    target.tvNodata = null;
    target.txtNodata = null;
    target.llWorking = null;
  }
}

/*
 * Assigns HospitalInsuranceActivity's four menu rows and toolbar title from source by id, each
 * through a required, type-checked lookup; unbind releases them all in one pass.
 */
package cn.com.solvovex.mhsc.models_changxing.hospital_insurance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class HospitalInsuranceActivity_ViewBinding implements Unbinder {
  private HospitalInsuranceActivity target;

  @UiThread
  public HospitalInsuranceActivity_ViewBinding(HospitalInsuranceActivity target, View source) {
    this.target = target;

    // Each id must exist in the inflated layout with the stated class, or ButterKnife's Utils
    // throws when the activity binds during onCreate.
    target.countInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_count_info, "field 'countInfoLayout'", RelativeLayout.class);
    target.consumeInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_consume_info, "field 'consumeInfoLayout'", RelativeLayout.class);
    target.cureInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_cure_consume_info, "field 'cureInfoLayout'", RelativeLayout.class);
    target.blackNameLayout = Utils.findRequiredViewAsType(source, R.id.layout_black_name, "field 'blackNameLayout'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalInsuranceActivity target = this.target;
    // unbind works only once: the target reference is cleared below, so a repeat call throws
    // IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released even while the activity object is still
    // referenced.
    target.countInfoLayout = null;
    target.consumeInfoLayout = null;
    target.cureInfoLayout = null;
    target.blackNameLayout = null;
    target.titleTv = null;
  }
}

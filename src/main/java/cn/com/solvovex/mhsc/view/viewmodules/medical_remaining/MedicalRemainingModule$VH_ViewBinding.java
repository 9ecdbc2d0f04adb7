/*
 * Connects MedicalRemainingModule.VH to its layout. The constructor looks up both TextViews by id
 * in the source view and stores them on the target. unbind clears them and drops the target, so
 * each instance unbinds only once.
 */
package cn.com.solvovex.mhsc.view.viewmodules.medical_remaining;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MedicalRemainingModule$VH_ViewBinding implements Unbinder {
  private MedicalRemainingModule.VH target;

  @UiThread
  public MedicalRemainingModule$VH_ViewBinding(MedicalRemainingModule.VH target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with the quoted field name when the id is absent
    // or the view is not a TextView.
    target.tvMedicalRemaining = Utils.findRequiredViewAsType(source, R.id.tv_medical_remaining, "field 'tvMedicalRemaining'", TextView.class);
    target.tvMedicalUnit = Utils.findRequiredViewAsType(source, R.id.tv_medical_unit, "field 'tvMedicalUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalRemainingModule.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes a second unbind hit the exception above.
    this.target = null;

    target.tvMedicalRemaining = null;
    target.tvMedicalUnit = null;
  }
}

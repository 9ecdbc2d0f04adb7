/*
 * Sets the activity's titleTv and rv_hospital by looking up their ids in the given root view, and
 * clears them again on unbind. ButterKnife's findRequiredViewAsType throws if a view is missing or
 * has the wrong type, so the layout must contain both ids.
 */
package cn.com.solvovex.mhsc.models_zibo.transfer_treatment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TransferTreatmentHospitalActivity_ViewBinding implements Unbinder {
  private TransferTreatmentHospitalActivity target;

  @UiThread
  public TransferTreatmentHospitalActivity_ViewBinding(TransferTreatmentHospitalActivity target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.rv_hospital = Utils.findRequiredViewAsType(source, R.id.rv_hospital, "field 'rv_hospital'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferTreatmentHospitalActivity target = this.target;
    // Unbind works once: target is nulled just after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rv_hospital = null;
  }
}

/*
 * Looks up the six TextViews of a RemoteMedicalTreatmentAdapter.VH row by id and stores them in
 * the holder's fields, then sets them all back to null in unbind. unbind first drops its own
 * reference to the holder, so it can run once; a second call throws IllegalStateException. The
 * holder's fields stay null from that point until a new binding is made.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RemoteMedicalTreatmentAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind. A null here means the bindings were already
   * cleared.
   */
  private RemoteMedicalTreatmentAdapter.VH remoteMedicalHolder;

  @UiThread
  public RemoteMedicalTreatmentAdapter$VH_ViewBinding(
      RemoteMedicalTreatmentAdapter.VH remoteMedicalHolder, View source) {
    this.remoteMedicalHolder = remoteMedicalHolder;

    // Each lookup throws when source lacks the id, naming the field in its message. The row layout
    // must therefore contain all six ids, or the holder cannot be built.
    remoteMedicalHolder.startDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'startDateTv'", TextView.class);
    remoteMedicalHolder.endDateTv = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'endDateTv'", TextView.class);
    remoteMedicalHolder.stateTv = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'stateTv'", TextView.class);
    remoteMedicalHolder.placeTv = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'placeTv'", TextView.class);
    remoteMedicalHolder.medicalPersonnelTv = Utils.findRequiredViewAsType(source, R.id.tv_medical_personnel, "field 'medicalPersonnelTv'", TextView.class);
    remoteMedicalHolder.hospitalTv = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'hospitalTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can be cleared after this.remoteMedicalHolder is set to
    // null.
    RemoteMedicalTreatmentAdapter.VH remoteMedicalHolder = this.remoteMedicalHolder;
    if (remoteMedicalHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.remoteMedicalHolder = null;

    // Leaves the holder with no references to the views of the row it was bound to.
    remoteMedicalHolder.startDateTv = null;
    remoteMedicalHolder.endDateTv = null;
    remoteMedicalHolder.stateTv = null;
    remoteMedicalHolder.placeTv = null;
    remoteMedicalHolder.medicalPersonnelTv = null;
    remoteMedicalHolder.hospitalTv = null;
  }
}

/*
 * Assigns PersonalInterestsActivity's five bound view fields from its layout by resource id, and
 * clears them on unbind(), following ButterKnife's Unbinder contract.
 */
package cn.com.solvovex.mhsc.models.personal_interests.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PersonalInterestsActivity_ViewBinding implements Unbinder {
  private PersonalInterestsActivity target;

  /**
   * Must run on the UI thread after setContentView. If any of the five ids is missing or holds a
   * view of another class, the lookup throws with the field description.
   */
  @UiThread
  public PersonalInterestsActivity_ViewBinding(PersonalInterestsActivity target, View source) {
    this.target = target;

    target.workersEndowmentRayout = Utils.findRequiredViewAsType(source, R.id.rlayout_workers_endowment, "field 'workersEndowmentRayout'", RelativeLayout.class);
    target.descLlayout = Utils.findRequiredViewAsType(source, R.id.llayout_desc, "field 'descLlayout'", LinearLayout.class);
    target.workersMedicalRayout = Utils.findRequiredViewAsType(source, R.id.rlayout_workers_medical, "field 'workersMedicalRayout'", RelativeLayout.class);
    target.residentEndowmentrRayout = Utils.findRequiredViewAsType(source, R.id.rlayout_resident_endowment, "field 'residentEndowmentrRayout'", RelativeLayout.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
  }

  /**
   * Clears target first so a second call throws IllegalStateException. It then nulls each field so
   * the activity drops its view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalInterestsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workersEndowmentRayout = null;
    target.descLlayout = null;
    target.workersMedicalRayout = null;
    target.residentEndowmentrRayout = null;
    target.labelToolbarCenter = null;
  }
}

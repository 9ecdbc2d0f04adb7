/*
 * Connects SocicalLawsRegActivity's annotated fields to views in a given view tree and clears them
 * again. The constructor looks up all eleven views at once. unbind nulls the same eleven fields
 * and may be called only once per instance.
 */
package cn.com.solvovex.mhsc.models.social_security.child_models.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SocicalLawsRegActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only while bound. unbind sets it to null, and that null marks the bindings
   * as cleared.
   */
  private SocicalLawsRegActivity target;

  /**
   * Must be called on the UI thread. Every id must be present in source with the named type, and
   * the quoted text identifies the field in the error raised otherwise.
   */
  @UiThread
  public SocicalLawsRegActivity_ViewBinding(SocicalLawsRegActivity target, View source) {
    this.target = target;

    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.workersEndowmentRlayout = Utils.findRequiredViewAsType(source, R.id.rlayout_workers_endowment, "field 'workersEndowmentRlayout'", RelativeLayout.class);
    target.workersMedicalRlayout = Utils.findRequiredViewAsType(source, R.id.rlayout_workers_medical, "field 'workersMedicalRlayout'", RelativeLayout.class);
    target.residentEndowmentRlayout = Utils.findRequiredViewAsType(source, R.id.rlayout_resident_endowment, "field 'residentEndowmentRlayout'", RelativeLayout.class);
    target.residentMedicalRlayout = Utils.findRequiredViewAsType(source, R.id.rlayout_resident_medical, "field 'residentMedicalRlayout'", RelativeLayout.class);
    target.unemploymentRlayout = Utils.findRequiredViewAsType(source, R.id.rlayout_unemployment, "field 'unemploymentRlayout'", RelativeLayout.class);
    target.industrialInjuryRlayout = Utils.findRequiredViewAsType(source, R.id.rlayout_industrial_injury, "field 'industrialInjuryRlayout'", RelativeLayout.class);
    target.birthRlayout = Utils.findRequiredViewAsType(source, R.id.rlayout_birth, "field 'birthRlayout'", RelativeLayout.class);
    target.otherRlayout = Utils.findRequiredViewAsType(source, R.id.rlayout_other, "field 'otherRlayout'", RelativeLayout.class);
    target.testEt = Utils.findRequiredViewAsType(source, R.id.test, "field 'testEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocicalLawsRegActivity target = this.target;
    // A repeated unbind fails here, so each binding instance can be cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the activity's hold on its views. Any later use of them sees
    // null.
    target.labelToolbarCenter = null;
    target.toolbar = null;
    target.workersEndowmentRlayout = null;
    target.workersMedicalRlayout = null;
    target.residentEndowmentRlayout = null;
    target.residentMedicalRlayout = null;
    target.unemploymentRlayout = null;
    target.industrialInjuryRlayout = null;
    target.birthRlayout = null;
    target.otherRlayout = null;
    target.testEt = null;
  }
}

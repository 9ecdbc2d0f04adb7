/*
 * Attaches the MedicalTreatmentActivity's five view fields to views found by id in a source view,
 * and detaches them on unbind. Each lookup fails with an error naming the field if the id is
 * absent or the view has another type. The layout must therefore contain all five views.
 */
package cn.com.solvovex.mhsc.models_weinan.public_query.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MedicalTreatmentActivity_ViewBinding implements Unbinder {
  /**
   * Holds null after unbind, which is how a second unbind is detected.
   */
  private MedicalTreatmentActivity target;

  @UiThread
  public MedicalTreatmentActivity_ViewBinding(MedicalTreatmentActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.etMedicalOrg = Utils.findRequiredViewAsType(source, R.id.et_medical_org, "field 'etMedicalOrg'", EditText.class);
    target.ivMedicalOrg = Utils.findRequiredViewAsType(source, R.id.iv_medical_org, "field 'ivMedicalOrg'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_medical_org, "field 'listView'", PullToRefreshListView.class);
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", AutoStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalTreatmentActivity target = this.target;
    // Throws on a repeated unbind instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after teardown.
    target.titleTv = null;
    target.etMedicalOrg = null;
    target.ivMedicalOrg = null;
    target.listView = null;
    target.layoutState = null;
  }
}

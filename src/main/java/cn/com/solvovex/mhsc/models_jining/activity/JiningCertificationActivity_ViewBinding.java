/*
 * Binds five views of a JiningCertificationActivity to its fields and later releases them. The
 * constructor looks up each view by id inside the given source view and stores it on the target,
 * and unbind nulls the same fields. The constructor must run on the UI thread before the activity
 * reads those fields, and unbind may run only once per binding.
 */
package cn.com.solvovex.mhsc.models_jining.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class JiningCertificationActivity_ViewBinding implements Unbinder {
  private JiningCertificationActivity target;

  @UiThread
  public JiningCertificationActivity_ViewBinding(JiningCertificationActivity target, View source) {
    this.target = target;

    // A findRequired lookup fails with an exception naming the field when the id is absent from
    // source, so the layout must contain all five views.
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ll_success = Utils.findRequiredView(source, R.id.ll_success, "field 'll_success'");
    target.ll_top = Utils.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.rg_way = Utils.findRequiredViewAsType(source, R.id.rg_way, "field 'rg_way'", RadioGroup.class);
    target.btn_start = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btn_start'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiningCertificationActivity target = this.target;
    // The stored target is cleared first, so a second unbind lands here and throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelToolbarCenter = null;
    target.ll_success = null;
    target.ll_top = null;
    target.rg_way = null;
    target.btn_start = null;
  }
}

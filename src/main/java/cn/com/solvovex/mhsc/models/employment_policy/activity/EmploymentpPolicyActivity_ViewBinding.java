/*
 * Connects the activity's toolbar, centered title label and grid to its fields. It looks each view
 * up by id in the source view and casts it, and the lookup fails if any view is missing. unbind
 * sets those three fields and its own target reference to null, so a second call throws
 * IllegalStateException.
 */
package cn.com.solvovex.mhsc.models.employment_policy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class EmploymentpPolicyActivity_ViewBinding implements Unbinder {
  private EmploymentpPolicyActivity target;

  @UiThread
  public EmploymentpPolicyActivity_ViewBinding(EmploymentpPolicyActivity target, View source) {
    this.target = target;

    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contionerGridv = Utils.findRequiredViewAsType(source, R.id.gridv_contioner, "field 'contionerGridv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmploymentpPolicyActivity target = this.target;
    // Nulling the target before the fields makes a repeated unbind fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelToolbarCenter = null;
    target.toolbar = null;
    target.contionerGridv = null;
  }
}

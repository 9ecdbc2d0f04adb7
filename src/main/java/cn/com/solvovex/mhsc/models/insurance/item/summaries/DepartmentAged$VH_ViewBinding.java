/*
 * Connects the cbxz and cbrq TextView fields of DepartmentAged's holder to views found by id, and
 * nulls them on unbind. unbind throws IllegalStateException if called a second time.
 */
package cn.com.solvovex.mhsc.models.insurance.item.summaries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class DepartmentAged$VH_ViewBinding implements Unbinder {
  private DepartmentAged.VH target;

  @UiThread
  public DepartmentAged$VH_ViewBinding(DepartmentAged.VH target, View source) {
    this.target = target;

    // Throws if either id is missing from the row view or is not a TextView.
    target.tvCbxz = Utils.findRequiredViewAsType(source, R.id.tv_cbxz, "field 'tvCbxz'", TextView.class);
    target.tvCbrq = Utils.findRequiredViewAsType(source, R.id.tv_cbrq, "field 'tvCbrq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentAged.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCbxz = null;
    target.tvCbrq = null;
  }
}

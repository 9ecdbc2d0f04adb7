package cn.com.solvovex.mhsc.models.insurance.item.summaries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

/**
 * Connects the cbxz and cbrq TextView fields of EmployeeBirth6105's holder to views found by id,
 * and nulls them on unbind. A second unbind call throws IllegalStateException.
 */
public class EmployeeBirth6105$VH_ViewBinding implements Unbinder {
  private EmployeeBirth6105.VH target;

  @UiThread
  public EmployeeBirth6105$VH_ViewBinding(EmployeeBirth6105.VH target, View source) {
    this.target = target;

    // Throws if either id is missing from the row view or is not a TextView.
    target.tvCbxz = Utils.findRequiredViewAsType(source, R.id.tv_cbxz, "field 'tvCbxz'", TextView.class);
    target.tvCbrq = Utils.findRequiredViewAsType(source, R.id.tv_cbrq, "field 'tvCbrq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeBirth6105.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCbxz = null;
    target.tvCbrq = null;
  }
}

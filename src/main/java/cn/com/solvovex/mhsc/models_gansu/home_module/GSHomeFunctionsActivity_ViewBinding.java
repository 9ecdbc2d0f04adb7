/*
 * Looks up the toolbar text views, both RecyclerViews and the edit button of
 * GSHomeFunctionsActivity by id, and assigns them to its fields. The activity sets its own click
 * listeners, so no listeners are bound here. unbind nulls the fields and may be called only once.
 */
package cn.com.solvovex.mhsc.models_gansu.home_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class GSHomeFunctionsActivity_ViewBinding implements Unbinder {
  private GSHomeFunctionsActivity target;

  @UiThread
  public GSHomeFunctionsActivity_ViewBinding(GSHomeFunctionsActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or the view has the
    // wrong type.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.rvMainFunc = Utils.findRequiredViewAsType(source, R.id.rv_func_icon, "field 'rvMainFunc'", RecyclerView.class);
    target.rvAllFunc = Utils.findRequiredViewAsType(source, R.id.rv_all_func, "field 'rvAllFunc'", RecyclerView.class);
    target.tv_edit_func = Utils.findRequiredViewAsType(source, R.id.tv_edit_func, "field 'tv_edit_func'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GSHomeFunctionsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.rvMainFunc = null;
    target.rvAllFunc = null;
    target.tv_edit_func = null;
  }
}

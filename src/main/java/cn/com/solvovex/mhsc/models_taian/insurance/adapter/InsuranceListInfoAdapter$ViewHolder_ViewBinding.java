/*
 * Binds the title and value TextViews of an InsuranceListInfoAdapter row, requiring both ids in
 * the row view. unbind nulls both fields and may be called only once.
 */
package cn.com.solvovex.mhsc.models_taian.insurance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class InsuranceListInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InsuranceListInfoAdapter.ViewHolder target;

  @UiThread
  public InsuranceListInfoAdapter$ViewHolder_ViewBinding(InsuranceListInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
    target.tvInfoValue = Utils.findRequiredViewAsType(source, R.id.tv_info_value, "field 'tvInfoValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceListInfoAdapter.ViewHolder target = this.target;
    // Clearing target first makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfoTitle = null;
    target.tvInfoValue = null;
  }
}

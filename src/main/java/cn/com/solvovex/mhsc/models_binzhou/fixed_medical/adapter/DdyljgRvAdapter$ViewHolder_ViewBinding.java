/*
 * Connects a DdyljgRvAdapter.ViewHolder to the six TextViews of one list row, and later
 * disconnects them. The constructor finds each view by its id inside the row view and stores it in
 * the holder's matching field. unbind clears those fields and the stored holder, so it can run
 * only once for each binding.
 */
package cn.com.solvovex.mhsc.models_binzhou.fixed_medical.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class DdyljgRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DdyljgRvAdapter.ViewHolder target;

  @UiThread
  public DdyljgRvAdapter$ViewHolder_ViewBinding(DdyljgRvAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the row layout or is not a
    // TextView. The quoted field name goes into that exception's message.
    target.tvYljgbm = Utils.findRequiredViewAsType(source, R.id.tv_yljgbm, "field 'tvYljgbm'", TextView.class);
    target.tvYljgmc = Utils.findRequiredViewAsType(source, R.id.tv_yljgmc, "field 'tvYljgmc'", TextView.class);
    target.tvYyjb = Utils.findRequiredViewAsType(source, R.id.tv_yyjb, "field 'tvYyjb'", TextView.class);
    target.tvYydj = Utils.findRequiredViewAsType(source, R.id.tv_yydj, "field 'tvYydj'", TextView.class);
    target.tvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tvDh'", TextView.class);
    target.tvDz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tvDz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DdyljgRvAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYljgbm = null;
    target.tvYljgmc = null;
    target.tvYyjb = null;
    target.tvYydj = null;
    target.tvDh = null;
    target.tvDz = null;
  }
}

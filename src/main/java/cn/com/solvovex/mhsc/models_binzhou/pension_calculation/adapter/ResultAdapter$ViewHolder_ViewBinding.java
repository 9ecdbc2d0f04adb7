/*
 * Looks up the five TextViews of a result row by id and assigns them to the holder's fields.
 * unbind nulls those fields and clears its own target first, so a second unbind throws
 * IllegalStateException.
 */
package cn.com.solvovex.mhsc.models_binzhou.pension_calculation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ResultAdapter.ViewHolder target;

  @UiThread
  public ResultAdapter$ViewHolder_ViewBinding(ResultAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once with the quoted field name if the id is missing or does not name a
    // TextView.
    target.tvQsny = Utils.findRequiredViewAsType(source, R.id.tv_qsny, "field 'tvQsny'", TextView.class);
    target.tvZzny = Utils.findRequiredViewAsType(source, R.id.tv_zzny, "field 'tvZzny'", TextView.class);
    target.tvBtbh = Utils.findRequiredViewAsType(source, R.id.tv_btbh, "field 'tvBtbh'", TextView.class);
    target.tvBtmc = Utils.findRequiredViewAsType(source, R.id.tv_btmc, "field 'tvBtmc'", TextView.class);
    target.tvBtje = Utils.findRequiredViewAsType(source, R.id.tv_btje, "field 'tvBtje'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQsny = null;
    target.tvZzny = null;
    target.tvBtbh = null;
    target.tvBtmc = null;
    target.tvBtje = null;
  }
}

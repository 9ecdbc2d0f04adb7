/*
 * Fills the six TextView fields of an AffairAdapter.AccountHolder from views looked up by id
 * inside the item view passed in, and sets them back to null on unbind. All lookups happen in the
 * constructor, so the holder's fields can be used as soon as it returns. unbind works once per
 * binding.
 */
package cn.com.solvovex.mhsc.models_binzhou.person_interest.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AffairAdapter$AccountHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; null once unbind has run.
   */
  private AffairAdapter.AccountHolder target;

  @UiThread
  public AffairAdapter$AccountHolder_ViewBinding(AffairAdapter.AccountHolder target, View source) {
    this.target = target;

    // Each lookup throws at construction if the item view lacks the id or the view found is not a
    // TextView, so a layout change must keep these ids and types.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJzsnmgrzhljcce = Utils.findRequiredViewAsType(source, R.id.tv_jzsnmgrzhljcce, "field 'tvJzsnmgrzhljcce'", TextView.class);
    target.tvDnjzje = Utils.findRequiredViewAsType(source, R.id.tv_dnjzje, "field 'tvDnjzje'", TextView.class);
    target.tvDngrzhzc = Utils.findRequiredViewAsType(source, R.id.tv_dngrzhzc, "field 'tvDngrzhzc'", TextView.class);
    target.tvDnjzlx = Utils.findRequiredViewAsType(source, R.id.tv_dnjzlx, "field 'tvDnjzlx'", TextView.class);
    target.tvZbnmzhljcce = Utils.findRequiredViewAsType(source, R.id.tv_zbnmzhljcce, "field 'tvZbnmzhljcce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AffairAdapter.AccountHolder target = this.target;
    // A second unbind finds target already null and throws, which surfaces a double release
    // instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvJzsnmgrzhljcce = null;
    target.tvDnjzje = null;
    target.tvDngrzhzc = null;
    target.tvDnjzlx = null;
    target.tvZbnmzhljcce = null;
  }
}

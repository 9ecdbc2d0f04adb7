/*
 * Fills DetailAdapter.VH's name and money text views from the row view by id and clears them on
 * unbind. A missing or wrongly typed view throws at bind time. A second unbind throws
 * IllegalStateException because target is nulled first.
 */
package cn.com.solvovex.mhsc.models.insurance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class DetailAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private DetailAdapter.VH target;

  @UiThread
  public DetailAdapter$VH_ViewBinding(DetailAdapter.VH target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'nameTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the shared reference is nulled.
    DetailAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.moneyTv = null;
  }
}

/*
 * Fills the four text fields of a PayMentDetailAdapter.DetailHolder from its inflated row and
 * clears them again on unbind. The holder's ButterKnife.bind call finds this class by its name, so
 * the constructor runs once for each new holder.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PayMentDetailAdapter$DetailHolder_ViewBinding implements Unbinder {
  private PayMentDetailAdapter.DetailHolder target;

  @UiThread
  public PayMentDetailAdapter$DetailHolder_ViewBinding(PayMentDetailAdapter.DetailHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView, so
    // item_detail must carry all four ids.
    target.tvMedName = Utils.findRequiredViewAsType(source, R.id.tv_med_name, "field 'tvMedName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUsage = Utils.findRequiredViewAsType(source, R.id.tv_usage, "field 'tvUsage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMentDetailAdapter.DetailHolder target = this.target;
    // A second unbind throws instead of passing silently. The target is dropped before the fields
    // are nulled, so afterwards the binding holds no reference to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMedName = null;
    target.tvSpec = null;
    target.tvPrice = null;
    target.tvUsage = null;
  }
}

/*
 * Binds the three TextView fields of the interruption-summary row holder to views in the row
 * layout and nulls them on unbind. Lookups happen once, in the constructor. Unbind may be called
 * only once, since it clears the stored target and a second call throws.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.professionalpension;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class InterruptSummaryItem$VH_ViewBinding implements Unbinder {
  private InterruptSummaryItem.VH target;

  @UiThread
  public InterruptSummaryItem$VH_ViewBinding(InterruptSummaryItem.VH target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is absent or is not a
    // TextView.
    target.tvInterruptMonth = Utils.findRequiredViewAsType(source, R.id.tv_interrupt_month, "field 'tvInterruptMonth'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterruptSummaryItem.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInterruptMonth = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
  }
}

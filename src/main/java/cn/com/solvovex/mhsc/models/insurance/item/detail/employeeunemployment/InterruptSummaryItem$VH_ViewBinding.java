/*
 * Binds the start-date, end-date and tv_interrupt_month TextViews of an InterruptSummaryItem.VH to
 * views in its inflated row, and releases them in unbind. Every lookup throws if its id is absent
 * or the view is not a TextView. unbind nulls the target before clearing the fields, so calling it
 * twice throws.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeeunemployment;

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

    target.startDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'startDateTv'", TextView.class);
    target.endDateTv = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'endDateTv'", TextView.class);
    target.interMonthTv = Utils.findRequiredViewAsType(source, R.id.tv_interrupt_month, "field 'interMonthTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterruptSummaryItem.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startDateTv = null;
    target.endDateTv = null;
    target.interMonthTv = null;
  }
}

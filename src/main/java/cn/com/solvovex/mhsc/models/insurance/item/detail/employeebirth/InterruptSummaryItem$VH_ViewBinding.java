/*
 * Attaches the start date, end date and third text view of an InterruptSummaryItem holder to views
 * in its row layout, and detaches them on unbind. The constructor fills the holder's fields from
 * the source view; unbind nulls them and can succeed only once.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeebirth;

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

    // A required lookup throws when the id is absent or the view there is not a TextView.
    target.startDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'startDateTv'", TextView.class);
    target.endDateTv = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'endDateTv'", TextView.class);
    target.interMonthTv = Utils.findRequiredViewAsType(source, R.id.tv_interrupt_month, "field 'interMonthTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterruptSummaryItem.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any repeated unbind call hit the IllegalStateException
    // above.
    this.target = null;

    target.startDateTv = null;
    target.endDateTv = null;
    target.interMonthTv = null;
  }
}

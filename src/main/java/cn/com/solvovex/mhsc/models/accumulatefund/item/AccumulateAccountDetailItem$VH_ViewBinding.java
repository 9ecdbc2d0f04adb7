/*
 * Finds the seven views of an AccumulateAccountDetailItem.VH (six text views and the pay-date row)
 * in the item view and assigns them to the holder, and unbind clears them again. Each lookup is
 * required, so a layout missing any of these ids fails when the holder is built rather than later
 * at bind time.
 */
package cn.com.solvovex.mhsc.models.accumulatefund.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AccumulateAccountDetailItem$VH_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind throws instead of clearing a holder that is no
   * longer tracked.
   */
  private AccumulateAccountDetailItem.VH target;

  @UiThread
  public AccumulateAccountDetailItem$VH_ViewBinding(AccumulateAccountDetailItem.VH target,
      View source) {
    this.target = target;

    target.inTv = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'inTv'", TextView.class);
    target.outTv = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'outTv'", TextView.class);
    target.payDateTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'payDateTv'", TextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'balanceTv'", TextView.class);
    target.interestTv = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'interestTv'", TextView.class);
    target.abstractTv = Utils.findRequiredViewAsType(source, R.id.tv_abstract, "field 'abstractTv'", TextView.class);
    // The view with this id must be a LinearLayout or a subclass of it, or the typed lookup fails.
    target.payDateLayout = Utils.findRequiredViewAsType(source, R.id.layout_pay_date, "field 'payDateLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccumulateAccountDetailItem.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the holder's fields, so this binding keeps nothing once
    // unbind returns.
    this.target = null;

    target.inTv = null;
    target.outTv = null;
    target.payDateTv = null;
    target.balanceTv = null;
    target.interestTv = null;
    target.abstractTv = null;
    target.payDateLayout = null;
  }
}

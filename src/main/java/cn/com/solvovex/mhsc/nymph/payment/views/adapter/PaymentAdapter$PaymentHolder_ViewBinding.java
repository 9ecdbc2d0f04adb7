/*
 * Fills the seven views of a PaymentAdapter.PaymentHolder from its row and clears them on unbind.
 * The holder's ButterKnife.bind call reaches this class by name before the holder attaches its
 * click listener, so llContainer is already set at that point.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PaymentAdapter$PaymentHolder_ViewBinding implements Unbinder {
  private PaymentAdapter.PaymentHolder target;

  @UiThread
  public PaymentAdapter$PaymentHolder_ViewBinding(PaymentAdapter.PaymentHolder target,
      View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.llSelectDivider = Utils.findRequiredViewAsType(source, R.id.ll_select_divider, "field 'llSelectDivider'", LinearLayout.class);
    // The divider field is looked up under the id view_diver, which does not match the field name,
    // so the layout id must be spelled exactly that way.
    target.vDivider = Utils.findRequiredView(source, R.id.view_diver, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentAdapter.PaymentHolder target = this.target;
    // A second unbind throws. The target is dropped first, then every view field is nulled so the
    // holder keeps no row views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvDept = null;
    target.tvDate = null;
    target.tvSubtitle = null;
    target.llContainer = null;
    target.llSelectDivider = null;
    target.vDivider = null;
  }
}

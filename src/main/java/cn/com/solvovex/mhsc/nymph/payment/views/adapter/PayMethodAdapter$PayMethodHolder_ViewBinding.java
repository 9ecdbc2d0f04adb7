/*
 * Fills the five views of a PayMethodAdapter.PayMethodHolder from its row and clears them on
 * unbind. The holder's ButterKnife.bind call finds this class by name. The two dividers are found
 * as plain Views, the icon and check mark as ImageViews, and the name as a TextView.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PayMethodAdapter$PayMethodHolder_ViewBinding implements Unbinder {
  private PayMethodAdapter.PayMethodHolder target;

  @UiThread
  public PayMethodAdapter$PayMethodHolder_ViewBinding(PayMethodAdapter.PayMethodHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of the wrong type in the typed lookups, throws at once, so
    // item_fragment_pay_method must carry all five ids.
    target.viewDividerTop = Utils.findRequiredView(source, R.id.view_divider_top, "field 'viewDividerTop'");
    target.ivPayIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_icon, "field 'ivPayIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivChose = Utils.findRequiredViewAsType(source, R.id.iv_chose, "field 'ivChose'", ImageView.class);
    target.viewDividerBottom = Utils.findRequiredView(source, R.id.view_divider_bottom, "field 'viewDividerBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMethodAdapter.PayMethodHolder target = this.target;
    // Calling unbind twice throws. The fields are nulled so the holder no longer keeps the row's
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDividerTop = null;
    target.ivPayIcon = null;
    target.tvName = null;
    target.ivChose = null;
    target.viewDividerBottom = null;
  }
}

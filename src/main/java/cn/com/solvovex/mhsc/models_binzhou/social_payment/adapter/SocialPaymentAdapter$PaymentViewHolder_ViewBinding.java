/*
 * Binds the tvName, ivCountInfo and layoutCountInfo fields of one
 * SocialPaymentAdapter.PaymentViewHolder to views found by id inside its row view, and sets them
 * back to null in unbind. Each binding instance serves the single holder passed to its
 * constructor.
 */
package cn.com.solvovex.mhsc.models_binzhou.social_payment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SocialPaymentAdapter$PaymentViewHolder_ViewBinding implements Unbinder {
  private SocialPaymentAdapter.PaymentViewHolder target;

  @UiThread
  public SocialPaymentAdapter$PaymentViewHolder_ViewBinding(SocialPaymentAdapter.PaymentViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivCountInfo = Utils.findRequiredViewAsType(source, R.id.iv_count_info, "field 'ivCountInfo'", ImageView.class);
    target.layoutCountInfo = Utils.findRequiredViewAsType(source, R.id.layout_count_info, "field 'layoutCountInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialPaymentAdapter.PaymentViewHolder target = this.target;
    // The target reference is cleared before the fields are, so a repeated unbind finds null here
    // and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivCountInfo = null;
    target.layoutCountInfo = null;
  }
}

/*
 * Binds ten views of the payment flow layout to the matching fields of a PaymentFlowActivity and
 * clears them again on unbind. The constructor casts each view found under source to the field's
 * type and fails with IllegalStateException when an id is absent or of another type. unbind nulls
 * the same ten fields once and throws if it is called again.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PaymentFlowActivity_ViewBinding implements Unbinder {
  private PaymentFlowActivity target;

  @UiThread
  public PaymentFlowActivity_ViewBinding(PaymentFlowActivity target, View source) {
    this.target = target;

    // The fields are assigned directly, so PaymentFlowActivity's @BindView fields cannot be
    // private. The order here differs from their declaration order, which has no effect.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.llaoutWaitting = Utils.findRequiredViewAsType(source, R.id.llaout_waitting, "field 'llaoutWaitting'", LinearLayout.class);
    target.llayoutContainer = Utils.findRequiredViewAsType(source, R.id.llayout_container, "field 'llayoutContainer'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentFlowActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHospName = null;
    target.ivMenu = null;
    target.rlToolbar = null;
    target.imageView = null;
    target.txtDesc = null;
    target.llaoutWaitting = null;
    target.llayoutContainer = null;
    target.tvLeft = null;
    target.tvMenu = null;
  }
}

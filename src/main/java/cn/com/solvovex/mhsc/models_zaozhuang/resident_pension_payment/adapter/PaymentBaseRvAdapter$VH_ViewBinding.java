/*
 * Connects the four views of a PaymentBaseRvAdapter row holder to the holder's fields by id: a
 * toggle button, a check image and two text views. unbind clears them and works only once. The
 * adapter relies on the toggle and the image being bound together, since every toggle change swaps
 * the image. Lookups fail at once on a missing id or a wrong view class.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PaymentBaseRvAdapter$VH_ViewBinding implements Unbinder {
  private PaymentBaseRvAdapter.VH target;

  @UiThread
  public PaymentBaseRvAdapter$VH_ViewBinding(PaymentBaseRvAdapter.VH target, View source) {
    this.target = target;

    target.tbCheck = Utils.findRequiredViewAsType(source, R.id.tb_check, "field 'tbCheck'", ToggleButton.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvJfnd = Utils.findRequiredViewAsType(source, R.id.tv_jfnd, "field 'tvJfnd'", TextView.class);
    target.tvJfxm = Utils.findRequiredViewAsType(source, R.id.tv_jfxm, "field 'tvJfxm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentBaseRvAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbCheck = null;
    target.ivCheck = null;
    target.tvJfnd = null;
    target.tvJfxm = null;
  }
}

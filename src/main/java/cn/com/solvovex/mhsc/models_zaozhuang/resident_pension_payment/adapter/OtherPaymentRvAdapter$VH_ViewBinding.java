/*
 * Connects the two text views of an OtherPaymentRvAdapter row holder to the holder's fields by id,
 * and clears them again on unbind. Each lookup fails at once if its id is missing or the view is
 * of another class. A second unbind throws because the first one nulls target.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class OtherPaymentRvAdapter$VH_ViewBinding implements Unbinder {
  private OtherPaymentRvAdapter.VH target;

  @UiThread
  public OtherPaymentRvAdapter$VH_ViewBinding(OtherPaymentRvAdapter.VH target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvJe = Utils.findRequiredViewAsType(source, R.id.tv_je, "field 'tvJe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPaymentRvAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.tvJe = null;
  }
}

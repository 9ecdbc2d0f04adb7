/*
 * Binds the five TextView fields of DetailListItem.VH to views found by id under a root view, and
 * unbind clears them again. The constructor must run before the holder's fields are read, and
 * unbind can succeed only once.
 */
package cn.com.solvovex.mhsc.models_zibo.traderecord.bean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class DetailListItem$VH_ViewBinding implements Unbinder {
  private DetailListItem.VH target;

  @UiThread
  public DetailListItem$VH_ViewBinding(DetailListItem.VH target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not a TextView, and the
    // quoted field name appears in that error.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numberTv'", TextView.class);
    target.specificationTv = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'specificationTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailListItem.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.priceTv = null;
    target.numberTv = null;
    target.specificationTv = null;
    target.amountTv = null;
  }
}

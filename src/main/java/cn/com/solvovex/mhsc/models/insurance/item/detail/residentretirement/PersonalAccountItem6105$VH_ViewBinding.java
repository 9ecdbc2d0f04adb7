/*
 * Connects the four TextView fields of the account row's holder to views found by id in its row
 * view, and clears them again when released. The constructor must run before the holder's fields
 * are read. unbind may run only once per binding.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.residentretirement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PersonalAccountItem6105$VH_ViewBinding implements Unbinder {
  private PersonalAccountItem6105.VH target;

  @UiThread
  public PersonalAccountItem6105$VH_ViewBinding(PersonalAccountItem6105.VH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row view or the view is not a
    // TextView; the quoted field name only labels that error.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvBkfs = Utils.findRequiredViewAsType(source, R.id.tv_bkfs, "field 'tvBkfs'", TextView.class);
    target.tvDyfffs = Utils.findRequiredViewAsType(source, R.id.tv_dyfffs, "field 'tvDyfffs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalAccountItem6105.VH target = this.target;
    // Reading target, checking it and then nulling it makes a second unbind fail loudly instead of
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvAmount = null;
    target.tvBkfs = null;
    target.tvDyfffs = null;
  }
}

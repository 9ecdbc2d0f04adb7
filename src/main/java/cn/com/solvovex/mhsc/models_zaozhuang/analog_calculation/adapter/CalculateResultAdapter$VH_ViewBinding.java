/*
 * Binds and unbinds the four TextViews of a CalculateResultAdapter row holder. The constructor
 * finds tv_name, tv_base_money, tv_person and tv_company by id in the row view. unbind nulls its
 * own target before the fields, so calling it twice throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CalculateResultAdapter$VH_ViewBinding implements Unbinder {
  private CalculateResultAdapter.VH target;

  @UiThread
  public CalculateResultAdapter$VH_ViewBinding(CalculateResultAdapter.VH target, View source) {
    this.target = target;

    // Each lookup fails if the row view lacks the id or the view there is not a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_base_money = Utils.findRequiredViewAsType(source, R.id.tv_base_money, "field 'tv_base_money'", TextView.class);
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculateResultAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_base_money = null;
    target.tv_person = null;
    target.tv_company = null;
  }
}

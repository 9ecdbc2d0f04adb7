/*
 * Connects the views of one ZZVH row holder to its eight fields and later disconnects them. It
 * binds the same five ids as the VH binding plus three more, so the row layout used with ZZVH must
 * contain all eight ids with matching view classes. unbind clears the holder reference first, then
 * nulls each field, and it works only once.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.medicine_search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MedicineSearchAdapter$ZZVH_ViewBinding implements Unbinder {
  private MedicineSearchAdapter.ZZVH target;

  @UiThread
  public MedicineSearchAdapter$ZZVH_ViewBinding(MedicineSearchAdapter.ZZVH target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRatio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'tvRatio'", TextView.class);
    target.tvLimitPrice = Utils.findRequiredViewAsType(source, R.id.tv_limit_price, "field 'tvLimitPrice'", TextView.class);
    target.tvReferencePrice = Utils.findRequiredViewAsType(source, R.id.tv_reference_price, "field 'tvReferencePrice'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'priceLayout'", RelativeLayout.class);
    // These last three lookups fill the ZZVH-only fields that onBindViewHolder uses for the row
    // number and for restacking the container.
    target.tvXh = Utils.findRequiredViewAsType(source, R.id.tv_xh, "field 'tvXh'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.rlFather = Utils.findRequiredViewAsType(source, R.id.rl_father, "field 'rlFather'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineSearchAdapter.ZZVH target = this.target;
    // Repeat calls throw because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvRatio = null;
    target.tvLimitPrice = null;
    target.tvReferencePrice = null;
    target.priceLayout = null;
    target.tvXh = null;
    target.rlContainer = null;
    target.rlFather = null;
  }
}

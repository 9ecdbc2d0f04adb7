/*
 * Connects the views of one VH row holder to its fields and later disconnects them. The
 * constructor looks up five views in the row's view tree by id and stores each one in the matching
 * holder field. unbind reverses this only once: it drops the holder reference and nulls every
 * field.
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

public class MedicineSearchAdapter$VH_ViewBinding implements Unbinder {
  private MedicineSearchAdapter.VH target;

  @UiThread
  public MedicineSearchAdapter$VH_ViewBinding(MedicineSearchAdapter.VH target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the row layout or the view is of another
    // class, and the error names the quoted field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRatio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'tvRatio'", TextView.class);
    target.tvLimitPrice = Utils.findRequiredViewAsType(source, R.id.tv_limit_price, "field 'tvLimitPrice'", TextView.class);
    target.tvReferencePrice = Utils.findRequiredViewAsType(source, R.id.tv_reference_price, "field 'tvReferencePrice'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'priceLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineSearchAdapter.VH target = this.target;
    // A second unbind call ends up here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvRatio = null;
    target.tvLimitPrice = null;
    target.tvReferencePrice = null;
    target.priceLayout = null;
  }
}

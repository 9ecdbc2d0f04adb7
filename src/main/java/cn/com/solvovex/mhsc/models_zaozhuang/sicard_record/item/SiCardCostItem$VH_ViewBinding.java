/*
 * Looks up the five row views of a SiCardCostItem.VH by resource id and stores them in the
 * holder's fields, then nulls them again in unbind. The constructor has to run before the holder
 * reads any of its views, and unbind works only once per binding.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SiCardCostItem$VH_ViewBinding implements Unbinder {
  private SiCardCostItem.VH target;

  @UiThread
  public SiCardCostItem$VH_ViewBinding(SiCardCostItem.VH target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view has another type, so a
    // layout missing an id fails here instead of leaving a null field.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
    target.tradeTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_trade_type, "field 'tradeTypeTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_trade_address, "field 'addressTv'", TextView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'detailLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiCardCostItem.VH target = this.target;
    // A second unbind finds target already null and throws, so each binding supports exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.amountTv = null;
    target.tradeTypeTv = null;
    target.addressTv = null;
    target.detailLayout = null;
  }
}

/*
 * Looks up the five text views of a SiCardIncomeItem.VH by resource id and assigns them to the
 * holder's fields, then nulls them again in unbind. The holder's fields can be read only after
 * this constructor has run, and each binding can be unbound only once.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SiCardIncomeItem$VH_ViewBinding implements Unbinder {
  private SiCardIncomeItem.VH target;

  @UiThread
  public SiCardIncomeItem$VH_ViewBinding(SiCardIncomeItem.VH target, View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
    // tv_person and tv_unit belong only to the income layout, so a row inflated from another
    // layout fails this lookup.
    target.personTv = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'personTv'", TextView.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'unitTv'", TextView.class);
    target.tradeTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_trade_type, "field 'tradeTypeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiCardIncomeItem.VH target = this.target;
    // target is already null on a repeated unbind, which therefore throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.amountTv = null;
    target.personTv = null;
    target.unitTv = null;
    target.tradeTypeTv = null;
  }
}

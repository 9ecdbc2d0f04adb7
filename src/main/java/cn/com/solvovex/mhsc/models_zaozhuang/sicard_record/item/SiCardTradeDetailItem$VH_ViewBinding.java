/*
 * Assigns the four text views of a SiCardTradeDetailItem.VH from source by resource id and clears
 * them again on unbind. The holder's fields are filled only once this constructor returns, and
 * unbind can run once per binding.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SiCardTradeDetailItem$VH_ViewBinding implements Unbinder {
  private SiCardTradeDetailItem.VH target;

  @UiThread
  public SiCardTradeDetailItem$VH_ViewBinding(SiCardTradeDetailItem.VH target, View source) {
    this.target = target;

    // Each call throws when its id is missing from source or the view there is not a TextView.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiCardTradeDetailItem.VH target = this.target;
    // Throws on a repeated unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.amountTv = null;
    target.priceTv = null;
    target.numberTv = null;
  }
}

/*
 * Wires a TaxConfirmBillAdapter.TaxViewHolder to the two TextViews and the plain View found by id
 * in its row, and clears them again on unbind. Each lookup throws if its id is missing from the
 * row, with the quoted field name in the message; unbind may be called once only.
 */
package cn.com.solvovex.mhsc.models.bank.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TaxConfirmBillAdapter$TaxViewHolder_ViewBinding implements Unbinder {
  private TaxConfirmBillAdapter.TaxViewHolder target;

  @UiThread
  public TaxConfirmBillAdapter$TaxViewHolder_ViewBinding(TaxConfirmBillAdapter.TaxViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'tvValue'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxConfirmBillAdapter.TaxViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvValue = null;
    target.view = null;
  }
}

/*
 * Wires a TaxSelectLevelAdapter.TaxViewHolder to the TextView with id txt_money and the View with
 * id view in its row, and clears both on unbind. A missing id fails the lookup with the quoted
 * field name; calling unbind twice throws.
 */
package cn.com.solvovex.mhsc.models.bank.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TaxSelectLevelAdapter$TaxViewHolder_ViewBinding implements Unbinder {
  private TaxSelectLevelAdapter.TaxViewHolder target;

  @UiThread
  public TaxSelectLevelAdapter$TaxViewHolder_ViewBinding(TaxSelectLevelAdapter.TaxViewHolder target,
      View source) {
    this.target = target;

    target.money = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'money'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxSelectLevelAdapter.TaxViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind hit the check above.
    this.target = null;

    target.money = null;
    target.view = null;
  }
}

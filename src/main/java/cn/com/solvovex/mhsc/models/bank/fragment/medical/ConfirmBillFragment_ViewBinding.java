/*
 * Butter Knife binding for ConfirmBillFragment: the constructor looks up its ten toolbar,
 * bill-detail, pay-button and tip views in the inflated layout, and unbind clears them.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.medical;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ConfirmBillFragment_ViewBinding implements Unbinder {
  private ConfirmBillFragment target;

  /**
   * Must run on the UI thread with source as the inflated fragment layout. Each lookup fails if
   * its id is missing or the view is of another type.
   */
  @UiThread
  public ConfirmBillFragment_ViewBinding(ConfirmBillFragment target, View source) {
    this.target = target;

    // The toolbar title, home and cancel views are bound as TextViews.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTV'", TextView.class);
    target.homeTV = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'homeTV'", TextView.class);
    target.cancelTV = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'cancelTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'nameTV'", TextView.class);
    target.idTV = Utils.findRequiredViewAsType(source, R.id.txt_id_number, "field 'idTV'", TextView.class);
    target.levelTV = Utils.findRequiredViewAsType(source, R.id.txt_selected_level, "field 'levelTV'", TextView.class);
    target.moneyTV = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTV'", TextView.class);
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'payBtn'", Button.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'tipTv'", TextView.class);
    // The tip row is bound as a LinearLayout, and showTip toggles its visibility.
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and then cleared, so a second unbind throws "Bindings already cleared."
    // instead of silently repeating.
    ConfirmBillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null so the fragment keeps no references to the destroyed
    // views.
    target.titleTV = null;
    target.homeTV = null;
    target.cancelTV = null;
    target.nameTV = null;
    target.idTV = null;
    target.levelTV = null;
    target.moneyTV = null;
    target.payBtn = null;
    target.tipTv = null;
    target.tipLayout = null;
  }
}

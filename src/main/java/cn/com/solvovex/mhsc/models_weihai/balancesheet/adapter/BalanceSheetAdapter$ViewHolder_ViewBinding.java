/*
 * Fills the seven view fields of BalanceSheetAdapter.ViewHolder from an item view by id, and
 * clears them again on unbind. No listeners are attached here, so unbind only nulls the holder's
 * fields and its own target reference. Calling unbind a second time throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models_weihai.balancesheet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BalanceSheetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BalanceSheetAdapter.ViewHolder target;

  @UiThread
  public BalanceSheetAdapter$ViewHolder_ViewBinding(BalanceSheetAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and fails if the item layout lacks the id; the quoted text names the
    // field in that error.
    target.yymc = Utils.findRequiredViewAsType(source, R.id.tv_yymc, "field 'yymc'", TextView.class);
    target.jbmc = Utils.findRequiredViewAsType(source, R.id.tv_jbmc, "field 'jbmc'", TextView.class);
    target.fyze = Utils.findRequiredViewAsType(source, R.id.tv_fyze, "field 'fyze'", TextView.class);
    target.zfze = Utils.findRequiredViewAsType(source, R.id.tv_zfze, "field 'zfze'", TextView.class);
    target.jsrq = Utils.findRequiredViewAsType(source, R.id.tv_jsrq, "field 'jsrq'", TextView.class);
    target.qzrq = Utils.findRequiredViewAsType(source, R.id.tv_qzrq, "field 'qzrq'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceSheetAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so any later unbind call stops at the guard above.
    this.target = null;

    target.yymc = null;
    target.jbmc = null;
    target.fyze = null;
    target.zfze = null;
    target.jsrq = null;
    target.qzrq = null;
    target.btn = null;
  }
}

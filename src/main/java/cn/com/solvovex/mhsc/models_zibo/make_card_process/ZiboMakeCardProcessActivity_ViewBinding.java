/*
 * Connects ZiboMakeCardProcessActivity's ten view fields to the views with matching ids in the
 * given source view, and clears them again on unbind. The constructor must run after the layout is
 * set, because each lookup fails with an exception naming the field when the id is missing or the
 * view has another type.
 */
package cn.com.solvovex.mhsc.models_zibo.make_card_process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ZiboMakeCardProcessActivity_ViewBinding implements Unbinder {
  private ZiboMakeCardProcessActivity target;

  @UiThread
  public ZiboMakeCardProcessActivity_ViewBinding(ZiboMakeCardProcessActivity target, View source) {
    this.target = target;

    // openAccountImg is bound to img_had_applied_for and openAccount to img_open_account; the
    // activity's step order follows these ids, not the field names.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'mainLayout'", LinearLayout.class);
    target.applyCardImg = Utils.findRequiredViewAsType(source, R.id.img_apply_card, "field 'applyCardImg'", ImageView.class);
    target.openAccountImg = Utils.findRequiredViewAsType(source, R.id.img_had_applied_for, "field 'openAccountImg'", ImageView.class);
    target.openAccount = Utils.findRequiredViewAsType(source, R.id.img_open_account, "field 'openAccount'", ImageView.class);
    target.openBankAccountImg = Utils.findRequiredViewAsType(source, R.id.img_open_bank_account, "field 'openBankAccountImg'", ImageView.class);
    target.bankCard = Utils.findRequiredViewAsType(source, R.id.img_bank_card, "field 'bankCard'", ImageView.class);
    target.dispatchImg = Utils.findRequiredViewAsType(source, R.id.img_dispatch, "field 'dispatchImg'", ImageView.class);
    target.tipTV = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'tipTV'", TextView.class);
    target.tvBankAddress = Utils.findRequiredViewAsType(source, R.id.tv_bank_address, "field 'tvBankAddress'", TextView.class);
    target.tvBankLxdh = Utils.findRequiredViewAsType(source, R.id.tv_bank_lxdh, "field 'tvBankLxdh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiboMakeCardProcessActivity target = this.target;
    // A second unbind call throws instead of being ignored, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so any later use of them
    // gets a NullPointerException.
    target.mainLayout = null;
    target.applyCardImg = null;
    target.openAccountImg = null;
    target.openAccount = null;
    target.openBankAccountImg = null;
    target.bankCard = null;
    target.dispatchImg = null;
    target.tipTV = null;
    target.tvBankAddress = null;
    target.tvBankLxdh = null;
  }
}

/*
 * Binds the fifteen view fields of SiCardInfoActivity to views found by id inside a given root
 * view, and clears them again on unbind. The constructor resolves each id with
 * Utils.findRequiredViewAsType, whose string argument names the field for error reporting. unbind
 * nulls the same fields and refuses to run a second time.
 */
package cn.com.solvovex.mhsc.models.si_card.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;

public class SiCardInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null here marks that the bindings have already been cleared.
   */
  private SiCardInfoActivity target;

  @UiThread
  public SiCardInfoActivity_ViewBinding(SiCardInfoActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the stated view type, otherwise it
    // throws, so a layout lacking any of these ids fails at bind time.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.remainingTv = Utils.findRequiredViewAsType(source, R.id.txt_card_remaining, "field 'remainingTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.txt_card_owner, "field 'nameTv'", TextView.class);
    target.idNoTv = Utils.findRequiredViewAsType(source, R.id.txt_id_card_number, "field 'idNoTv'", TextView.class);
    target.cardTypeTv = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'cardTypeTv'", TextView.class);
    target.cardNoTv = Utils.findRequiredViewAsType(source, R.id.txt_si_card_number, "field 'cardNoTv'", TextView.class);
    target.cardStatusTv = Utils.findRequiredViewAsType(source, R.id.txt_card_status, "field 'cardStatusTv'", TextView.class);
    target.bankTv = Utils.findRequiredViewAsType(source, R.id.txt_card_bank, "field 'bankTv'", TextView.class);
    target.remainingLayout = Utils.findRequiredViewAsType(source, R.id.layout_remaining, "field 'remainingLayout'", LinearLayout.class);
    target.cardTypeLayout = Utils.findRequiredViewAsType(source, R.id.layout_card_type, "field 'cardTypeLayout'", LinearLayout.class);
    target.bankLayout = Utils.findRequiredViewAsType(source, R.id.layout_bank, "field 'bankLayout'", LinearLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'stateLayout'", MultiStateLayout.class);
    target.revokeLossBtn = Utils.findRequiredViewAsType(source, R.id.btn_revoke_loss, "field 'revokeLossBtn'", Button.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiCardInfoActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so even if clearing went wrong, the instance would count as
    // unbound.
    this.target = null;

    // After this point every one of these activity fields reads null, so code in the activity that
    // touches them later would see no views.
    target.titleTv = null;
    target.remainingTv = null;
    target.nameTv = null;
    target.idNoTv = null;
    target.cardTypeTv = null;
    target.cardNoTv = null;
    target.cardStatusTv = null;
    target.bankTv = null;
    target.remainingLayout = null;
    target.cardTypeLayout = null;
    target.bankLayout = null;
    target.stateLayout = null;
    target.revokeLossBtn = null;
    target.tvTips = null;
    target.llTips = null;
  }
}

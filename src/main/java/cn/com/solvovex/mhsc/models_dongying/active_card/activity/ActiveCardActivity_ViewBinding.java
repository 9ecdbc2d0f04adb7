/*
 * Connects the activity's annotated fields to the views with matching ids in the given root view,
 * and clears them again on unbind. The constructor looks up each required view by id and type and
 * assigns it to its field. ButterKnife fails the lookup if a view is missing or has the wrong
 * type. unbind can run once: it nulls the target first and then every field.
 */
package cn.com.solvovex.mhsc.models_dongying.active_card.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ActiveCardActivity_ViewBinding implements Unbinder {
  private ActiveCardActivity target;

  @UiThread
  public ActiveCardActivity_ViewBinding(ActiveCardActivity target, View source) {
    // The target is kept so unbind can reach the same fields later.
    this.target = target;

    // The description string names the field, so a lookup failure points at it.
    target.cardOwnerTv = Utils.findRequiredViewAsType(source, R.id.txt_card_owner, "field 'cardOwnerTv'", TextView.class);
    target.idCardNumberTv = Utils.findRequiredViewAsType(source, R.id.txt_id_card_number, "field 'idCardNumberTv'", TextView.class);
    target.siCardNumberTv = Utils.findRequiredViewAsType(source, R.id.txt_si_card_number, "field 'siCardNumberTv'", TextView.class);
    target.cardStatusTv = Utils.findRequiredViewAsType(source, R.id.txt_card_status, "field 'cardStatusTv'", TextView.class);
    target.cardTypeTv = Utils.findRequiredViewAsType(source, R.id.txt_card_type, "field 'cardTypeTv'", TextView.class);
    target.phoneNumberTt = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'phoneNumberTt'", TextView.class);
    target.checkNumberEt = Utils.findRequiredViewAsType(source, R.id.txt_check_number, "field 'checkNumberEt'", EditText.class);
    target.sendCheckNumberBtn = Utils.findRequiredViewAsType(source, R.id.btn_send_check_number, "field 'sendCheckNumberBtn'", Button.class);
    target.btnCommitLossBtn = Utils.findRequiredViewAsType(source, R.id.btn_commit_loss, "field 'btnCommitLossBtn'", Button.class);
    target.phoneCheckLayout = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'phoneCheckLayout'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.llYe = Utils.findRequiredViewAsType(source, R.id.ll_ye, "field 'llYe'", LinearLayout.class);
    target.tvYe = Utils.findRequiredViewAsType(source, R.id.txt_ye, "field 'tvYe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveCardActivity target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binder no longer holds the
    // activity.
    this.target = null;

    // After this the activity's view fields are null, so any later callback that touches them
    // directly would fail.
    target.cardOwnerTv = null;
    target.idCardNumberTv = null;
    target.siCardNumberTv = null;
    target.cardStatusTv = null;
    target.cardTypeTv = null;
    target.phoneNumberTt = null;
    target.checkNumberEt = null;
    target.sendCheckNumberBtn = null;
    target.btnCommitLossBtn = null;
    target.phoneCheckLayout = null;
    target.titleTv = null;
    target.llYe = null;
    target.tvYe = null;
  }
}

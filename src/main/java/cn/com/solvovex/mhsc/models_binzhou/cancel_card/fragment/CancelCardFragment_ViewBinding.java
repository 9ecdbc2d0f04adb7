/*
 * Looks up fourteen views in the given root view by resource id and stores each in the matching
 * field of a CancelCardFragment, then clears those fields again in unbind. The constructor must
 * run after the root view is inflated, because each lookup is required and throws when the id is
 * absent or the view has another type. unbind may be called once, and a second call throws.
 */
package cn.com.solvovex.mhsc.models_binzhou.cancel_card.fragment;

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

public class CancelCardFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; null marks the bindings as cleared,
   * and the guard in unbind tests for it.
   */
  private CancelCardFragment target;

  @UiThread
  public CancelCardFragment_ViewBinding(CancelCardFragment target, View source) {
    this.target = target;

    target.tvCardOwner = Utils.findRequiredViewAsType(source, R.id.tv_card_owner, "field 'tvCardOwner'", TextView.class);
    target.tvCardRemaining = Utils.findRequiredViewAsType(source, R.id.tv_card_remaining, "field 'tvCardRemaining'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvSiCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_si_card_number, "field 'tvSiCardNumber'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.tvCardStatus = Utils.findRequiredViewAsType(source, R.id.tv_card_status, "field 'tvCardStatus'", TextView.class);
    // The field btnCommit is bound to the id btn_commit_loss, so the field name and the layout id
    // differ; a change to either must keep this pairing.
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit_loss, "field 'btnCommit'", Button.class);
    target.tvTipHead = Utils.findRequiredViewAsType(source, R.id.txt_tip_head, "field 'tvTipHead'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'tvDesc'", TextView.class);
    target.reasonLinearLayout = Utils.findRequiredViewAsType(source, R.id.reasonLayout, "field 'reasonLinearLayout'", LinearLayout.class);
    target.reasonTextLinearLayout = Utils.findRequiredViewAsType(source, R.id.reasonTextArea, "field 'reasonTextLinearLayout'", LinearLayout.class);
    target.llRemaining = Utils.findRequiredViewAsType(source, R.id.ll_remaining, "field 'llRemaining'", LinearLayout.class);
    // reasonText and editText are separate views, taken from the ids reason and xxReason.
    target.reasonText = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reasonText'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.xxReason, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelCardFragment target = this.target;
    // Stops a second unbind; target is null only after a first call has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so that any repeated call hits the guard above.
    this.target = null;

    // Dropping these references lets the fragment's old view tree be released while the fragment
    // object lives on; code that reads these fields after unbind gets null.
    target.tvCardOwner = null;
    target.tvCardRemaining = null;
    target.tvCardNumber = null;
    target.tvSiCardNumber = null;
    target.tvCardType = null;
    target.tvCardStatus = null;
    target.btnCommit = null;
    target.tvTipHead = null;
    target.tvDesc = null;
    target.reasonLinearLayout = null;
    target.reasonTextLinearLayout = null;
    target.llRemaining = null;
    target.reasonText = null;
    target.editText = null;
  }
}

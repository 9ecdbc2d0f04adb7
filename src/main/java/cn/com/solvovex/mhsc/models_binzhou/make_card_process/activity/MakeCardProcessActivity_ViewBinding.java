/*
 * Binds the activity's layout container, its five step ImageViews and its tip TextView to views
 * found by id in the source view. On unbind it nulls those fields so the activity no longer holds
 * the views. It touches only the annotated fields, so presenter and the arrays are left as they
 * are.
 */
package cn.com.solvovex.mhsc.models_binzhou.make_card_process.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MakeCardProcessActivity_ViewBinding implements Unbinder {

  private MakeCardProcessActivity target;

  @UiThread
  public MakeCardProcessActivity_ViewBinding(MakeCardProcessActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, naming the
    // field in the error message.
    target.mainLayout = Utils.findRequiredViewAsType(source,
        R.id.layout_main, "field 'mainLayout'", LinearLayout.class);
    target.applyCardImg = Utils.findRequiredViewAsType(source,
        R.id.img_apply_card, "field 'applyCardImg'", ImageView.class);
    target.openAccountImg = Utils.findRequiredViewAsType(source,
        R.id.img_open_account, "field 'openAccountImg'", ImageView.class);
    target.openBankAccountImg = Utils.findRequiredViewAsType(source,
        R.id.img_open_bank_account, "field 'openBankAccountImg'", ImageView.class);
    target.makingImg = Utils.findRequiredViewAsType(source,
        R.id.img_making, "field 'makingImg'", ImageView.class);
    target.dispatchImg = Utils.findRequiredViewAsType(source,
        R.id.img_dispatch, "field 'dispatchImg'", ImageView.class);
    target.tipTV = Utils.findRequiredViewAsType(source,
        R.id.txt_tip, "field 'tipTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeCardProcessActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes a second unbind hit the null check above and throw
    // IllegalStateException.
    this.target = null;

    target.mainLayout = null;
    target.applyCardImg = null;
    target.openAccountImg = null;
    target.openBankAccountImg = null;
    target.makingImg = null;
    target.dispatchImg = null;
    target.tipTV = null;
  }
}

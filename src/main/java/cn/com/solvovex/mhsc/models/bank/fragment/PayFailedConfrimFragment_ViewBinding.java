/*
 * Looks up the confirm, cancel, toolbar title and home views of a PayFailedConfrimFragment by
 * resource id and stores them in its fields, then clears those fields on unbind so the fragment no
 * longer holds the views.
 */
package cn.com.solvovex.mhsc.models.bank.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

/**
 *    缴费失败确认页的视图绑定
 */

public class PayFailedConfrimFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private PayFailedConfrimFragment target;

  @UiThread
  public PayFailedConfrimFragment_ViewBinding(PayFailedConfrimFragment target, View source) {
    this.target = target;

    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", Button.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btnNo'", Button.class);
    target.label_toolbar_center =
        Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'label_toolbar_center'", TextView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFailedConfrimFragment target = this.target;
    // A second unbind fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnYes = null;
    target.btnNo = null;
    target.label_toolbar_center = null;
    target.ivHome = null;
  }
}

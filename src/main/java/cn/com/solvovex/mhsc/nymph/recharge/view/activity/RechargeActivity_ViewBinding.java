/*
 * Binds the fl_cont frame to RechargeActivity's contFl field and nulls it on unbind. Binding
 * throws if the layout lacks the id or the view is not a FrameLayout, and unbinding twice throws
 * IllegalStateException.
 */
package cn.com.solvovex.mhsc.nymph.recharge.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    target.contFl = Utils.findRequiredViewAsType(source, R.id.fl_cont, "field 'contFl'", FrameLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.contFl = null;
  }
}

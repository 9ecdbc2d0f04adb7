/*
 * ButterKnife binding for NewMessageModule.VH: the constructor finds the ViewFlipper by id and
 * stores it in the holder. unbind clears it and throws if called twice.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.newmessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class NewMessageModule$VH_ViewBinding implements Unbinder {
  private NewMessageModule.VH target;

  @UiThread
  public NewMessageModule$VH_ViewBinding(NewMessageModule.VH target, View source) {
    this.target = target;

    // Throws if no view with this id is found in source, or if it is not a ViewFlipper.
    target.flipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'flipper'", ViewFlipper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMessageModule.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flipper = null;
  }
}

/*
 * Attaches ZiBoModifyPasswordActivity's single container field to the view with id
 * llayout_container and clears it on unbind. That view must exist as a LinearLayout. A second
 * unbind throws because target is nulled on the first.
 */
package cn.com.solvovex.mhsc.models.modify_password.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ZiBoModifyPasswordActivity_ViewBinding implements Unbinder {
  private ZiBoModifyPasswordActivity target;

  @UiThread
  public ZiBoModifyPasswordActivity_ViewBinding(ZiBoModifyPasswordActivity target, View source) {
    this.target = target;

    target.containerLl = Utils.findRequiredViewAsType(source, R.id.llayout_container, "field 'containerLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiBoModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLl = null;
  }
}

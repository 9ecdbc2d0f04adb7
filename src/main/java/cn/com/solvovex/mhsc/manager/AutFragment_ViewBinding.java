/*
 * Fills the three toolbar TextView fields of AutFragment from a root view, and clears them again
 * on unbind.
 */
package cn.com.solvovex.mhsc.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AutFragment_ViewBinding implements Unbinder {
  private AutFragment target;

  @UiThread
  public AutFragment_ViewBinding(AutFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing or the view is not
    // a TextView.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutFragment target = this.target;
    // A second unbind throws instead of passing silently; target is cleared before the fields, so
    // this binding keeps no reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.ivCancle = null;
    target.labelToolbarCenter = null;
  }
}

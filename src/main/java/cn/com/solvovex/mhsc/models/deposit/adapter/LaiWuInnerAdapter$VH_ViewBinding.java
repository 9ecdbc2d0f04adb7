/*
 * Wires the text view with id tv_base from an inflated row into LaiWuInnerAdapter.VH.baseTv, and
 * clears it again on unbind.
 */
package cn.com.solvovex.mhsc.models.deposit.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class LaiWuInnerAdapter$VH_ViewBinding implements Unbinder {
  private LaiWuInnerAdapter.VH target;

  @UiThread
  public LaiWuInnerAdapter$VH_ViewBinding(LaiWuInnerAdapter.VH target, View source) {
    this.target = target;

    // Throws if the row layout lacks tv_base or that view is not a TextView.
    target.baseTv = Utils.findRequiredViewAsType(source, R.id.tv_base, "field 'baseTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaiWuInnerAdapter.VH target = this.target;
    // Unbinding twice throws, because the first call already dropped the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTv = null;
  }
}

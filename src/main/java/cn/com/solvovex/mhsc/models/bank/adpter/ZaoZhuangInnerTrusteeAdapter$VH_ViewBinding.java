/*
 * Binds and releases the single text view of a ZaoZhuangInnerTrusteeAdapter.VH. The constructor
 * looks up tv_base in the row view and stores it in baseTv; unbind clears both its own reference
 * and that field.
 */
package cn.com.solvovex.mhsc.models.bank.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ZaoZhuangInnerTrusteeAdapter$VH_ViewBinding implements Unbinder {
  private ZaoZhuangInnerTrusteeAdapter.VH target;

  @UiThread
  public ZaoZhuangInnerTrusteeAdapter$VH_ViewBinding(ZaoZhuangInnerTrusteeAdapter.VH target,
      View source) {
    this.target = target;

    target.baseTv = Utils.findRequiredViewAsType(source, R.id.tv_base, "field 'baseTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZaoZhuangInnerTrusteeAdapter.VH target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTv = null;
  }
}

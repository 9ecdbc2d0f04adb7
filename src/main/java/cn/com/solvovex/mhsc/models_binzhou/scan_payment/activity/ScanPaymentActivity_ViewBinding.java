/*
 * Binds ScanPaymentActivity's four view fields by id from the given root view, and sets them back
 * to null on unbind. findRequiredViewAsType fails, naming the quoted field, if a view is absent or
 * has another type.
 */
package cn.com.solvovex.mhsc.models_binzhou.scan_payment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ScanPaymentActivity_ViewBinding implements Unbinder {
  private ScanPaymentActivity target;

  @UiThread
  public ScanPaymentActivity_ViewBinding(ScanPaymentActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'title'", TextView.class);
    target.rl_down = Utils.findRequiredViewAsType(source, R.id.rl_down, "field 'rl_down'", RelativeLayout.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanPaymentActivity target = this.target;
    // The binding is single-use: target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rl_down = null;
    target.iv_scan = null;
    target.tv_name = null;
  }
}

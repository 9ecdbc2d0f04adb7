/*
 * Connects the fragment's view fields to views in its inflated layout and clears them again. The
 * constructor looks up each required id and casts it to the field's type; unbind nulls the same
 * five fields and can run only once per binding object.
 */
package cn.com.solvovex.mhsc.login_reg.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class OrderFailedTryFragment_ViewBinding implements Unbinder {
  private OrderFailedTryFragment target;

  @UiThread
  public OrderFailedTryFragment_ViewBinding(OrderFailedTryFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message when the id is absent or the
    // view is not of the given class.
    target.retryBtn = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'retryBtn'", Button.class);
    target.errorDescTxt = Utils.findRequiredViewAsType(source, R.id.txt_error_desc, "field 'errorDescTxt'", TextView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFailedTryFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retryBtn = null;
    target.errorDescTxt = null;
    target.ivHome = null;
    target.ivCancle = null;
    target.labelToolbarCenter = null;
  }
}

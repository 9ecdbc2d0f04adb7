/*
 * ButterKnife binding for PayCompletedActivity. The constructor looks up the required button in
 * the source view and assigns it to the activity field. unbind clears that field and the stored
 * target.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PayCompletedActivity_ViewBinding implements Unbinder {
  private PayCompletedActivity target;

  @UiThread
  public PayCompletedActivity_ViewBinding(PayCompletedActivity target, View source) {
    this.target = target;

    target.btnClick = Utils.findRequiredViewAsType(source, R.id.btn_click, "field 'btnClick'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCompletedActivity target = this.target;
    // A second call to unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClick = null;
  }
}

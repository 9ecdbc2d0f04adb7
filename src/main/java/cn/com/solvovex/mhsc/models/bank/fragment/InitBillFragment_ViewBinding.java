/*
 * Binds InitBillFragment's home button and toolbar title fields to the views with matching ids,
 * throwing if either is missing or of another type, and sets both back to null on unbind.
 */
package cn.com.solvovex.mhsc.models.bank.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class InitBillFragment_ViewBinding implements Unbinder {
  private InitBillFragment target;

  @UiThread
  public InitBillFragment_ViewBinding(InitBillFragment target, View source) {
    this.target = target;

    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.label_toolbar_center = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'label_toolbar_center'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InitBillFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.label_toolbar_center = null;
  }
}

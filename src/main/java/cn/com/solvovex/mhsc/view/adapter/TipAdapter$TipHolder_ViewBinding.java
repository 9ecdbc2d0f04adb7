/*
 * Assigns the value and flag text views of a TipAdapter.TipHolder from its row view. It clears
 * both on unbind, which throws when called a second time.
 */
package cn.com.solvovex.mhsc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TipAdapter$TipHolder_ViewBinding implements Unbinder {
  private TipAdapter.TipHolder target;

  @UiThread
  public TipAdapter$TipHolder_ViewBinding(TipAdapter.TipHolder target, View source) {
    this.target = target;

    // A missing or mistyped view fails here with an exception naming the field.
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipAdapter.TipHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.tvFlag = null;
  }
}

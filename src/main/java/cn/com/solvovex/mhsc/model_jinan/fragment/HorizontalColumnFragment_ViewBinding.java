package cn.com.solvovex.mhsc.model_jinan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

/**
 * Binds only the tab RadioGroup. The required lookup fails at once if rb_horizontalsegment is
 * missing or not a RadioGroup.
 */
public class HorizontalColumnFragment_ViewBinding implements Unbinder {
  private HorizontalColumnFragment target;

  @UiThread
  public HorizontalColumnFragment_ViewBinding(HorizontalColumnFragment target, View source) {
    this.target = target;

    target.mRb_tab = Utils.findRequiredViewAsType(source, R.id.rb_horizontalsegment, "field 'mRb_tab'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalColumnFragment target = this.target;
    // A second unbind throws, so each binding must be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRb_tab = null;
  }
}

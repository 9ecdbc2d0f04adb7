/*
 * Binds the success screen's tip text on top of the shared fragment bindings and clears it on
 * unbind. The base constructor runs before the field lookup, and the base unbind runs after this
 * class's own cleanup.
 */
package cn.com.solvovex.mhsc.models_yingkou.certification.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SuccFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SuccFragment target;

  @UiThread
  public SuccFragment_ViewBinding(SuccFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    SuccFragment target = this.target;
    // The guard makes a repeated unbind throw instead of reaching the base unbind a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;

    super.unbind();
  }
}

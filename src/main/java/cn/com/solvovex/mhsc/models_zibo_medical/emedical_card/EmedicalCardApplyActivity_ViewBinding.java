/*
 * Binds the single toolbar title view of EmedicalCardApplyActivity and clears it again in unbind.
 * The constructor throws if the layout lacks a TextView with that id.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.emedical_card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class EmedicalCardApplyActivity_ViewBinding implements Unbinder {
  private EmedicalCardApplyActivity target;

  @UiThread
  public EmedicalCardApplyActivity_ViewBinding(EmedicalCardApplyActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmedicalCardApplyActivity target = this.target;
    // Calling unbind twice throws rather than doing nothing, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}

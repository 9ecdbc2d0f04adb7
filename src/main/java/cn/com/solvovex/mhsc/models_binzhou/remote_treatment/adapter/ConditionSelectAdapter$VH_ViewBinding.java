/*
 * Stores the check icon and text view of a ConditionSelectAdapter.VH row in the holder's fields,
 * and later sets them back to null. The constructor must run before those fields are read. unbind
 * works once: it nulls the stored holder, so a second call throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ConditionSelectAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs. Its null value is what marks the binding as
   * already cleared.
   */
  private ConditionSelectAdapter.VH conditionHolder;

  @UiThread
  public ConditionSelectAdapter$VH_ViewBinding(ConditionSelectAdapter.VH conditionHolder,
      View source) {
    this.conditionHolder = conditionHolder;

    // Throws when source has no view with this id, and names the quoted field in the message, so
    // the row layout must contain both ids.
    conditionHolder.checkIv = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'checkIv'", ImageView.class);
    conditionHolder.descTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionSelectAdapter.VH conditionHolder = this.conditionHolder;
    if (conditionHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.conditionHolder = null;

    // The holder's fields are cleared after the binding drops its own reference, so neither keeps
    // views from the released row.
    conditionHolder.checkIv = null;
    conditionHolder.descTv = null;
  }
}

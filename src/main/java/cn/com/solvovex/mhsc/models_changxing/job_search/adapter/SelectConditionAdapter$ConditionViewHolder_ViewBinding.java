/*
 * Connects a ConditionViewHolder's tvSelectContent TextView and rbSelectCondition RadioButton to
 * the views with matching ids under source. Each lookup throws if its view is missing or of the
 * wrong type. unbind nulls both fields and may run only once.
 */
package cn.com.solvovex.mhsc.models_changxing.job_search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SelectConditionAdapter$ConditionViewHolder_ViewBinding implements Unbinder {
  private SelectConditionAdapter.ConditionViewHolder target;

  @UiThread
  public SelectConditionAdapter$ConditionViewHolder_ViewBinding(
      SelectConditionAdapter.ConditionViewHolder target, View source) {
    this.target = target;

    target.tvSelectContent = Utils.findRequiredViewAsType(source, R.id.tv_select_content, "field 'tvSelectContent'", TextView.class);
    target.rbSelectCondition = Utils.findRequiredViewAsType(source, R.id.rb_select_condition, "field 'rbSelectCondition'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectConditionAdapter.ConditionViewHolder target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectContent = null;
    target.rbSelectCondition = null;
  }
}

/*
 * Fills and later clears the label and required-mark fields that every holder shares; subclass
 * bindings call this constructor first and this unbind last.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder holder;

  @UiThread
  public ViewHolder_ViewBinding(ViewHolder holder, View source) {
    this.holder = holder;

    holder.tvRequired = Utils.findRequiredViewAsType(source, R.id.tv_required, "field 'tvRequired'", TextView.class);
    holder.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  /**
   * Subclasses must call this after nulling their own fields; a second call throws because the
   * holder reference is already cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvRequired = null;
    holder.tvLabel = null;
  }
}

/*
 * Binds the one text view of a SelectionRvAdapter.ViewHolder by id and clears it on unbind; a
 * missing or wrongly typed tv_selection view makes the lookup throw with the field name in the
 * message.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SelectionRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectionRvAdapter.ViewHolder holder;

  @UiThread
  public SelectionRvAdapter$ViewHolder_ViewBinding(SelectionRvAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvSelection = Utils.findRequiredViewAsType(source, R.id.tv_selection, "field 'tvSelection'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionRvAdapter.ViewHolder holder = this.holder;
    // The first unbind nulls the holder, so calling it again throws.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvSelection = null;
  }
}

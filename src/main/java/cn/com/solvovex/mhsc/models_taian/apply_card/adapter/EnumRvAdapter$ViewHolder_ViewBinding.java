/*
 * Connects EnumRvAdapter.ViewHolder.tvContent to the TextView with id tv_content inside the row
 * view, and clears it again on unbind.
 */
package cn.com.solvovex.mhsc.models_taian.apply_card.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class EnumRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnumRvAdapter.ViewHolder target;

  @UiThread
  public EnumRvAdapter$ViewHolder_ViewBinding(EnumRvAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or if it is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", 
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnumRvAdapter.ViewHolder target = this.target;
    // The target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}

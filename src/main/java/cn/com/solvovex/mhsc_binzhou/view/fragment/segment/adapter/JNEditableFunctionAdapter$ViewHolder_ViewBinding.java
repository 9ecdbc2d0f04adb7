/*
 * Binds the icon and name views of one JNEditableFunctionAdapter item to its ViewHolder fields,
 * and clears them again on unbind. It is the binding that ButterKnife.bind reaches from the
 * ViewHolder constructor, because ButterKnife looks up the binding class by the holder's class
 * name.
 */
package cn.com.solvovex.mhsc_binzhou.view.fragment.segment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc_binzhou.R;

public class JNEditableFunctionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JNEditableFunctionAdapter.ViewHolder holder;

  @UiThread
  public JNEditableFunctionAdapter$ViewHolder_ViewBinding(JNEditableFunctionAdapter.ViewHolder holder,
      View view) {
    this.holder = holder;

    // Both lookups fail at once if the item layout lacks iv_icon or tv_name, or if either view has
    // the wrong type.
    holder.iconIv = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'iconIv'", ImageView.class);
    holder.nameTv = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JNEditableFunctionAdapter.ViewHolder holder = this.holder;
    // A second unbind finds holder already null and throws, so each binding can be cleared only
    // once.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.iconIv = null;
    holder.nameTv = null;
  }
}

/*
 * Binds EditableFunctionAdapter.ViewHolder's icon and name fields to R.id.iv_icon and R.id.tv_name
 * inside the item view. findRequiredViewAsType throws if either view is absent or of the wrong
 * type. unbind nulls both fields and drops the target, so calling it twice throws
 * IllegalStateException.
 */
package cn.com.solvovex.mhsc.view.viewmodules.editablefuctions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class EditableFunctionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EditableFunctionAdapter.ViewHolder target;

  @UiThread
  public EditableFunctionAdapter$ViewHolder_ViewBinding(EditableFunctionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditableFunctionAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.nameTv = null;
  }
}

/*
 * Looks up the icon, name and two divider views of a FunctionHolderAdapter.ViewHolder inside its
 * item view and stores them in the holder's fields. unbind nulls all four and can run only once.
 */
package cn.com.solvovex.mhsc.models.functionholder.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class FunctionHolderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FunctionHolderAdapter.ViewHolder target;

  @UiThread
  public FunctionHolderAdapter$ViewHolder_ViewBinding(FunctionHolderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    // The dividers are fetched without a type check because the holder declares them as plain
    // View.
    target.vDividerBottom = Utils.findRequiredView(source, R.id.v_divider_bottom, "field 'vDividerBottom'");
    target.rightDivider = Utils.findRequiredView(source, R.id.v_divider_right, "field 'rightDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionHolderAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.nameTv = null;
    target.vDividerBottom = null;
    target.rightDivider = null;
  }
}

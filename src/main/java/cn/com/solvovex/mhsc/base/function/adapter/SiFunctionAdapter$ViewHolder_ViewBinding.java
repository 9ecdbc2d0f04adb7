/*
 * Wires the four view fields of a SiFunctionAdapter view holder to the views in its item layout,
 * and clears them on unbind. The constructor looks up each id in the source view through
 * ButterKnife's required-view helpers, which fail when the view is absent. unbind may run only
 * once per binding, because it drops the stored target and any later call throws.
 */
package cn.com.solvovex.mhsc.base.function.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SiFunctionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SiFunctionAdapter.ViewHolder target;

  @UiThread
  public SiFunctionAdapter$ViewHolder_ViewBinding(SiFunctionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.vDividerBottom = Utils.findRequiredView(source, R.id.v_divider_bottom, "field 'vDividerBottom'");
    target.rightDivider = Utils.findRequiredView(source, R.id.v_divider_right, "field 'rightDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SiFunctionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second unbind hit the null check above instead
    // of touching the holder again.
    this.target = null;

    target.iconIv = null;
    target.nameTv = null;
    target.vDividerBottom = null;
    target.rightDivider = null;
  }
}

/*
 * Fills the four view fields of a FunctionAdapter.VH from its item view and sets them back to null
 * in unbind. VH's constructor triggers it through ButterKnife.bind.
 */
package cn.com.solvovex.mhsc.model_jinan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class FunctionAdapter$VH_ViewBinding implements Unbinder {
  private FunctionAdapter.VH target;

  @UiThread
  public FunctionAdapter$VH_ViewBinding(FunctionAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws if the item layout lacks the id or the view has another type, so the
    // layout must contain all four views.
    target.rlFunc = Utils.findRequiredViewAsType(source, R.id.rl_func, "field 'rlFunc'", RelativeLayout.class);
    target.funcIcon = Utils.findRequiredViewAsType(source, R.id.iv_function_icon, "field 'funcIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_function_name, "field 'tvName'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_function_flag, "field 'ivFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionAdapter.VH target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call before the fields
    // are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFunc = null;
    target.funcIcon = null;
    target.tvName = null;
    target.ivFlag = null;
  }
}

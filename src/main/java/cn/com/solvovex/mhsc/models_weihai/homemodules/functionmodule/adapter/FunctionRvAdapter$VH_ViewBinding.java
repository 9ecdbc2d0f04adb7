/*
 * Looks up the icon, name, flag and container views of a function row inside an inflated item view
 * and stores them in the holder's fields, and clears those fields again on unbind.
 */
package cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class FunctionRvAdapter$VH_ViewBinding implements Unbinder {
  private FunctionRvAdapter.VH target;

  @UiThread
  public FunctionRvAdapter$VH_ViewBinding(FunctionRvAdapter.VH target,
      View source) {
    this.target = target;

    // Each lookup fails with an error that names the quoted field if the id is missing or the view
    // is not of the given type.
    target.rlFunc = Utils.findRequiredViewAsType(source, R.id.rl_func, "field 'rlFunc'", RelativeLayout.class);
    target.funcIcon = Utils.findRequiredViewAsType(source, R.id.iv_function_icon, "field 'funcIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_function_name, "field 'tvName'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_function_flag, "field 'ivFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionRvAdapter.VH target = this.target;
    // A second unbind is rejected, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding counts as used from
    // here on.
    this.target = null;

    target.rlFunc = null;
    target.funcIcon = null;
    target.tvName = null;
    target.ivFlag = null;
  }
}

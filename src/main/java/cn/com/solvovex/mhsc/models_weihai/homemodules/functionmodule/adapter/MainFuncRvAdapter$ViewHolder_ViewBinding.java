/*
 * Looks up the single icon view of a main function row, stores it in the holder, and clears it
 * again on unbind.
 */
package cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MainFuncRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainFuncRvAdapter.ViewHolder target;

  @UiThread
  public MainFuncRvAdapter$ViewHolder_ViewBinding(MainFuncRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error that names ivIcon if the id is missing or the view is not an ImageView.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_func_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFuncRvAdapter.ViewHolder target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
  }
}

/*
 * Binds a FunctionAdapter.FunctionHolder's icon ImageView and name TextView from its item view by
 * id, and clears both on unbind, which throws if called a second time.
 */
package cn.com.solvovex.mhsc.nymph.function.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class FunctionAdapter$FunctionHolder_ViewBinding implements Unbinder {
  private FunctionAdapter.FunctionHolder target;

  @UiThread
  public FunctionAdapter$FunctionHolder_ViewBinding(FunctionAdapter.FunctionHolder target,
      View source) {
    this.target = target;

    // Either lookup fails with an exception naming the field if the item layout lacks the id or
    // holds a view of a different type.
    target.ivItemFunctionIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_function_icon, "field 'ivItemFunctionIcon'", ImageView.class);
    target.tvItemFunctionName = Utils.findRequiredViewAsType(source, R.id.tv_item_function_name, "field 'tvItemFunctionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionAdapter.FunctionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemFunctionIcon = null;
    target.tvItemFunctionName = null;
  }
}

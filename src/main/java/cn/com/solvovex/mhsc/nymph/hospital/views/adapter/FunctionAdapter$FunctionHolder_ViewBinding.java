/*
 * Binds the icon image view and the name text view of a function grid item to the fields of a
 * FunctionAdapter holder, and clears them again on unbind. The binding keeps its holder reference
 * only until the first unbind.
 */
package cn.com.solvovex.mhsc.nymph.hospital.views.adapter;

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

    // Each lookup throws with the quoted field name when the id is missing from the item view or
    // the view has a different type, so a layout change fails at holder creation rather than at
    // bind time.
    target.ivItemFunctionIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_function_icon, "field 'ivItemFunctionIcon'", ImageView.class);
    target.tvItemFunctionName = Utils.findRequiredViewAsType(source, R.id.tv_item_function_name, "field 'tvItemFunctionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionAdapter.FunctionHolder target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemFunctionIcon = null;
    target.tvItemFunctionName = null;
  }
}

/*
 * Wires the item holder's three views (the icon, the name and the flag) to its fields, and later
 * clears them. The constructor looks each view up by id inside the item view and casts it to the
 * field's type, and the lookup fails if a view is missing. unbind sets the same fields and the
 * stored target to null.
 */
package cn.com.solvovex.mhsc.models.edithomefunctions.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class EditFunctionAdapter$EditFunctionHoler_ViewBinding implements Unbinder {
  private EditFunctionAdapter.EditFunctionHoler target;

  @UiThread
  public EditFunctionAdapter$EditFunctionHoler_ViewBinding(EditFunctionAdapter.EditFunctionHoler target,
      View source) {
    this.target = target;

    target.ivFunctionIcon = Utils.findRequiredViewAsType(source, R.id.iv_function_icon, "field 'ivFunctionIcon'", ImageView.class);
    target.tvFunctionName = Utils.findRequiredViewAsType(source, R.id.tv_function_name, "field 'tvFunctionName'", TextView.class);
    target.ivFunctionFlag = Utils.findRequiredViewAsType(source, R.id.iv_function_flag, "field 'ivFunctionFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFunctionAdapter.EditFunctionHoler target = this.target;
    // The target is nulled first, so a second unbind call ends here with an exception instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFunctionIcon = null;
    target.tvFunctionName = null;
    target.ivFunctionFlag = null;
  }
}

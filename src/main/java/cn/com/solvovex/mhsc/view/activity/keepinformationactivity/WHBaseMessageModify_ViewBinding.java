/*
 * Connects a WHBaseMessageModify to its layout. The constructor finds four views in source by id
 * and stores each in the target's field; unbind later clears those fields so the views can be
 * released.
 */
package cn.com.solvovex.mhsc.view.activity.keepinformationactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class WHBaseMessageModify_ViewBinding implements Unbinder {
  private WHBaseMessageModify target;

  @UiThread
  public WHBaseMessageModify_ViewBinding(WHBaseMessageModify target, View source) {
    this.target = target;

    // The title field is filled from the toolbar's centre label id, not from an id named after the
    // field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tv_title'", TextView.class);
    target.tv_modify_message = Utils.findRequiredViewAsType(source, R.id.tv_modify_message, "field 'tv_modify_message'", TextView.class);
    target.et_modify_message = Utils.findRequiredViewAsType(source, R.id.et_modify_message, "field 'et_modify_message'", EditText.class);
    // Each lookup fails at once if the layout lacks the id or the view has another type.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WHBaseMessageModify target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_modify_message = null;
    target.et_modify_message = null;
    target.btnSubmit = null;
  }
}

/*
 * Binds nine views of the level-selection layout into SelectLevelFragment's fields, and clears
 * them again on unbind. Each view is found by resource ID under the supplied root view and cast to
 * the field's widget type, so the layout must contain every one of these IDs. unbind() nulls the
 * back-reference first and throws if it is called again.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.persion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SelectLevelFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the single allowed unbind().
   */
  private SelectLevelFragment target;

  @UiThread
  public SelectLevelFragment_ViewBinding(SelectLevelFragment target, View source) {
    this.target = target;

    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", TextView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_type = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txt_type'", TextView.class);
    target.txt_selected_level = Utils.findRequiredViewAsType(source, R.id.txt_selected_level, "field 'txt_selected_level'", TextView.class);
    target.label_toolbar_center = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'label_toolbar_center'", TextView.class);
    target.layout_select_level = Utils.findRequiredViewAsType(source, R.id.layout_select_level, "field 'layout_select_level'", RelativeLayout.class);
    // The field payBtn is filled from the btn_pay ID, so renaming the field and renaming the
    // layout ID are separate changes.
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'payBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLevelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
    target.iv_home = null;
    target.iv_cancle = null;
    target.txt_date = null;
    target.txt_type = null;
    target.txt_selected_level = null;
    target.label_toolbar_center = null;
    target.layout_select_level = null;
    // After this, the fragment's view fields are null, so any later code that reaches them must
    // check for null first.
    target.payBtn = null;
  }
}

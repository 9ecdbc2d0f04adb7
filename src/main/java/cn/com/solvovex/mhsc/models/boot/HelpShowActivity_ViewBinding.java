/*
 * Wires HelpShowActivity's five annotated view fields to views found by id under the given root,
 * and clears them again on unbind. Each lookup fails with an exception naming the field if the id
 * is missing or the view has a different type.
 */
package cn.com.solvovex.mhsc.models.boot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class HelpShowActivity_ViewBinding implements Unbinder {
  private HelpShowActivity target;

  @UiThread
  public HelpShowActivity_ViewBinding(HelpShowActivity target, View source) {
    this.target = target;

    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.btn_ljjf = Utils.findRequiredViewAsType(source, R.id.btn_ljjf, "field 'btn_ljjf'", Button.class);
    target.cb_register_agreement = Utils.findRequiredViewAsType(source, R.id.cb_register_agreement, "field 'cb_register_agreement'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpShowActivity target = this.target;
    // A second unbind is rejected, because the target reference is cleared before the fields, so
    // any later call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelToolbarCenter = null;
    target.ivBack = null;
    target.pic = null;
    target.btn_ljjf = null;
    target.cb_register_agreement = null;
  }
}

/*
 * Connects RegIdentityTypeFragment's seven view fields to the views of an inflated layout, and
 * clears them again on unbind. The constructor looks up each id in source and casts it to the
 * field's widget type, so a layout lacking an id or using another widget class fails at bind time.
 * unbind nulls the same fields and may run only once.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RegIdentityTypeFragment_ViewBinding implements Unbinder {
  private RegIdentityTypeFragment target;

  @UiThread
  public RegIdentityTypeFragment_ViewBinding(RegIdentityTypeFragment target, View source) {
    // Kept so that unbind can detect whether it has already run.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in the error.
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_type1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_type2, "field 'rl2'", RelativeLayout.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'type1'", TextView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'type2'", TextView.class);
    target.ivType1 = Utils.findRequiredViewAsType(source, R.id.iv_type1, "field 'ivType1'", ImageView.class);
    target.ivType2 = Utils.findRequiredViewAsType(source, R.id.iv_type2, "field 'ivType2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegIdentityTypeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as spent before the fields are nulled.
    this.target = null;

    target.labelToolbarCenter = null;
    target.rl1 = null;
    target.rl2 = null;
    target.type1 = null;
    target.type2 = null;
    target.ivType1 = null;
    target.ivType2 = null;
  }
}

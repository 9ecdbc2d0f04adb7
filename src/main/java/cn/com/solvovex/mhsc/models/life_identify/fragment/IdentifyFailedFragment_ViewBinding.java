/*
 * Connects the four views used by IdentifyFailedFragment to its fields and releases them again.
 * The constructor finds each view by id in the inflated root, with a type check. unbind nulls the
 * same fields and can run only once per binding.
 */
package cn.com.solvovex.mhsc.models.life_identify.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class IdentifyFailedFragment_ViewBinding implements Unbinder {
  private IdentifyFailedFragment fragment;

  @UiThread
  public IdentifyFailedFragment_ViewBinding(IdentifyFailedFragment fragment, View source) {
    this.fragment = fragment;

    // A missing id or a view of the wrong type throws here, and the error message includes the
    // quoted field name.
    fragment.confirmBtn = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirmBtn'", Button.class);
    fragment.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    fragment.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    fragment.tvIdentifyContent = Utils.findRequiredViewAsType(source, R.id.tv_identify_content, "field 'tvIdentifyContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyFailedFragment fragment = this.fragment;
    // The fragment reference is cleared before the fields, so a later unbind call fails fast at
    // the check above.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.confirmBtn = null;
    fragment.labelToolbarCenter = null;
    fragment.ivHome = null;
    fragment.tvIdentifyContent = null;
  }
}

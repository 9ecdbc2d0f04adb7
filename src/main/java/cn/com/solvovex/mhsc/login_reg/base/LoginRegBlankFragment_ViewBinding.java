/*
 * Wires the five view fields of LoginRegBlankFragment to views found by id in the inflated layout,
 * and clears them again on unbind.
 */
package cn.com.solvovex.mhsc.login_reg.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class LoginRegBlankFragment_ViewBinding implements Unbinder {
  private LoginRegBlankFragment fragment;

  @UiThread
  public LoginRegBlankFragment_ViewBinding(LoginRegBlankFragment target, View source) {
    this.fragment = target;

    // Each lookup fails with an exception that names the field if the id is missing or the view
    // has another type.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.descTxt = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'descTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginRegBlankFragment target = this.fragment;
    // A second unbind is rejected because the first one drops the fragment reference; the fields
    // are then set to null so the views can be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.ivHome = null;
    target.ivCancle = null;
    target.backIv = null;
    target.labelToolbarCenter = null;
    target.descTxt = null;
  }
}

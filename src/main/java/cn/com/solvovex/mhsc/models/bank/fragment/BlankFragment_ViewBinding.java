/*
 * Looks up BlankFragment's five views in the inflated layout and writes them into its
 * package-visible fields, then sets them back to null in unbind.
 */
package cn.com.solvovex.mhsc.models.bank.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

/**
 * Binds BlankFragment's views. All of them are optional, so pages that extend BlankFragment with
 * their own layout bind without them.
 */
public class BlankFragment_ViewBinding implements Unbinder {
  private BlankFragment target;

  @UiThread
  public BlankFragment_ViewBinding(BlankFragment target, View source) {
    this.target = target;

    // findOptionalViewAsType yields null when the id is missing from the layout instead of
    // throwing, so any of these fields may stay null after binding.
    target.ivHome = Utils.findOptionalViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.ivCancle = Utils.findOptionalViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.backIv = Utils.findOptionalViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
    target.labelToolbarCenter = Utils.findOptionalViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.descTxt = Utils.findOptionalViewAsType(source, R.id.txt_desc, "field 'descTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlankFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.ivCancle = null;
    target.backIv = null;
    target.labelToolbarCenter = null;
    target.descTxt = null;
  }
}

/*
 * Connects the eight views of IdentifySuccessFragment to its fields and releases them again. The
 * constructor looks up each id in the inflated root with a type check and assigns the view. unbind
 * runs once: it drops the fragment reference first and then nulls every field. The fragment's
 * response callbacks rely on those null fields to skip UI updates after its view is gone.
 */
package cn.com.solvovex.mhsc.models.life_identify.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class IdentifySuccessFragment_ViewBinding implements Unbinder {
  private IdentifySuccessFragment fragment;

  @UiThread
  public IdentifySuccessFragment_ViewBinding(IdentifySuccessFragment fragment, View source) {
    this.fragment = fragment;

    // A missing id or a view of the wrong type throws here, and the error message includes the
    // quoted field name.
    fragment.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    fragment.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    fragment.txtPaySuccessTip = Utils.findRequiredViewAsType(source, R.id.txt_pay_success_tip, "field 'txtPaySuccessTip'", TextView.class);
    fragment.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    fragment.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    // mLl_wxts is the container that loadDyhfInfo makes visible when a non-empty tsxx arrives.
    fragment.mLl_wxts = Utils.findRequiredViewAsType(source, R.id.llayout_gz, "field 'mLl_wxts'", LinearLayout.class);
    fragment.mTv_tip = Utils.findRequiredViewAsType(source, R.id.tv_identify_tip, "field 'mTv_tip'", TextView.class);
    fragment.txtIdCard = Utils.findRequiredViewAsType(source, R.id.txt_idCard, "field 'txtIdCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifySuccessFragment fragment = this.fragment;
    // Clearing the stored reference makes a second unbind call throw here.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.btn_confirm = null;
    fragment.txt_name = null;
    fragment.txtPaySuccessTip = null;
    fragment.labelToolbarCenter = null;
    fragment.ivHome = null;
    fragment.mLl_wxts = null;
    fragment.mTv_tip = null;
    fragment.txtIdCard = null;
  }
}

/*
 * Connects the eight views of the RePayFragment layout to its fields and releases them. The
 * constructor finds each view in source by id and casts it to the field's type, throwing if one is
 * missing, so the layout must hold every id. unbind drops the target, then sets each field to
 * null.
 */
package cn.com.solvovex.mhsc_binzhou.models.bank.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc_binzhou.R;

public class RePayFragment_ViewBinding implements Unbinder {
  private RePayFragment target;

  @UiThread
  public RePayFragment_ViewBinding(RePayFragment target, View source) {
    this.target = target;

    target.mLv_repay = Utils.findRequiredViewAsType(source, R.id.lv_repay, "field 'mLv_repay'", RecyclerView.class);
    target.mRl_tip = Utils.findRequiredViewAsType(source, R.id.rl_repay_tip, "field 'mRl_tip'", RelativeLayout.class);
    target.mTv_tip = Utils.findRequiredViewAsType(source, R.id.tv_repay_tip_content, "field 'mTv_tip'", TextView.class);
    target.mTv_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'mTv_title'", TextView.class);
    target.mTv_total = Utils.findRequiredViewAsType(source, R.id.tv_repay_total, "field 'mTv_total'", TextView.class);
    target.mBtn_pay = Utils.findRequiredViewAsType(source, R.id.btn_repay_pay, "field 'mBtn_pay'", Button.class);
    target.mIv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mIv_home'", TextView.class);
    // iv_home and iv_cancle are bound as TextView, so those layout views must be TextViews or
    // subclasses of it.
    target.mIv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'mIv_cancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RePayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Throws on a second call. After it, mTv_total is null, which RePayFragment's success callback
    // checks before touching any view.
    this.target = null;

    target.mLv_repay = null;
    target.mRl_tip = null;
    target.mTv_tip = null;
    target.mTv_title = null;
    target.mTv_total = null;
    target.mBtn_pay = null;
    target.mIv_home = null;
    target.mIv_cancle = null;
  }
}

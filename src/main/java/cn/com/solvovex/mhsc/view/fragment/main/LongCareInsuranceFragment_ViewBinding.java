/*
 * Assigns the container, toolbar and message icon of LongCareInsuranceFragment from a root view
 * and nulls them on unbind. A missing or mistyped view throws during construction, and a second
 * unbind throws because the target is already cleared.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class LongCareInsuranceFragment_ViewBinding implements Unbinder {
  private LongCareInsuranceFragment target;

  @UiThread
  public LongCareInsuranceFragment_ViewBinding(LongCareInsuranceFragment target, View source) {
    this.target = target;

    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'containerLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.msgIv = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'msgIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LongCareInsuranceFragment target = this.target;
    // This guard makes a double unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
    target.toolbar = null;
    target.msgIv = null;
  }
}

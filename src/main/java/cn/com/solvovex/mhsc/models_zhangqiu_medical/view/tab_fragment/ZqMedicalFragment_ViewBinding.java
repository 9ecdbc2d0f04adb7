/*
 * Connects a ZqMedicalFragment to its inflated layout. The constructor finds each of the seven
 * views by id and stores it in the fragment field of the same role, throwing with the field name
 * if a view is missing or has another type; unbind clears them. No click listeners are installed
 * here, so unbind only nulls fields.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view.tab_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ZqMedicalFragment_ViewBinding implements Unbinder {
  private ZqMedicalFragment target;

  @UiThread
  public ZqMedicalFragment_ViewBinding(ZqMedicalFragment target, View source) {
    this.target = target;

    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'containerLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.msgIv = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'msgIv'", ImageView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", FrameLayout.class);
    target.iv_plus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'iv_plus'", ImageView.class);
    target.tvTille = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTille'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZqMedicalFragment target = this.target;
    // Calling unbind a second time throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to views of a layout that has been
    // discarded.
    target.containerLayout = null;
    target.toolbar = null;
    target.msgIv = null;
    target.nsv = null;
    target.rootLayout = null;
    target.iv_plus = null;
    target.tvTille = null;
  }
}

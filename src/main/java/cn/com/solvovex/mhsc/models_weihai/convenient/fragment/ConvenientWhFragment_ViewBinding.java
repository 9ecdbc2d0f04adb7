/*
 * Connects ConvenientWhFragment's three view fields to views found by id under the given root, and
 * sets them back to null on unbind. findRequiredViewAsType fails when an id is missing or its view
 * has another type, so the layout must contain all three ids with matching view types.
 */
package cn.com.solvovex.mhsc.models_weihai.convenient.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ConvenientWhFragment_ViewBinding implements Unbinder {
  private ConvenientWhFragment target;

  @UiThread
  public ConvenientWhFragment_ViewBinding(ConvenientWhFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.rvFuncs = Utils.findRequiredViewAsType(source, R.id.rv_funcs, "field 'rvFuncs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvenientWhFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvFuncs = null;
  }
}

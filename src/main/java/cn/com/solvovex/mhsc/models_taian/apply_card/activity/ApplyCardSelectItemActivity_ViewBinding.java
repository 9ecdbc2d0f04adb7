/*
 * Connects ApplyCardSelectItemActivity's heading and list fields to their views in the given
 * layout, and clears those fields again on unbind.
 */
package cn.com.solvovex.mhsc.models_taian.apply_card.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ApplyCardSelectItemActivity_ViewBinding implements Unbinder {
  private ApplyCardSelectItemActivity target;

  @UiThread
  public ApplyCardSelectItemActivity_ViewBinding(ApplyCardSelectItemActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // error names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCardSelectItemActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
  }
}

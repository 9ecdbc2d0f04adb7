/*
 * Binds BusinessProgressActivity's title text and record list from a root view and clears both on
 * unbind. No click listeners are attached here, so no view references are kept besides the target.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BusinessProgressActivity_ViewBinding implements Unbinder {
  private BusinessProgressActivity target;

  @UiThread
  public BusinessProgressActivity_ViewBinding(BusinessProgressActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.rvProgress = Utils.findRequiredViewAsType(source, R.id.rv_busi_progress_list, "field 'rvProgress'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessProgressActivity target = this.target;
    // unbind may run only once; a second call throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvProgress = null;
  }
}

/*
 * Binds the title and list view of a FixedMedicalListActivity from its root view and routes
 * back-arrow clicks to onBackClick. Both field lookups are required and throw if the id is missing
 * or the view has another type; unbind clears the fields, removes the back listener, and throws if
 * called twice.
 */
package cn.com.solvovex.mhsc.models_binzhou.fixed_medical.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class FixedMedicalListActivity_ViewBinding implements Unbinder {
  private FixedMedicalListActivity target;

  /**
   * Only the back arrow gets a listener here, so it is the one view kept for unbind to detach.
   */
  private View viewBack;

  @UiThread
  public FixedMedicalListActivity_ViewBinding(final FixedMedicalListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FixedMedicalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;

    // The listener captures target, so it is removed before the reference is dropped to stop
    // clicks reaching the finished activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

/*
 * Connects NewUploadMaterialActivity's title text and material list to their views, and routes the
 * back icon and the completion button to onBackClick and onCompletedClick through debouncing
 * listeners. unbind releases all of it once; a second call throws.
 */
package cn.com.solvovex.mhsc.models_dongying.unemployment_payment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class NewUploadMaterialActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is also the signal that bindings were already cleared.
   */
  private NewUploadMaterialActivity target;

  private View viewIvBack;

  private View viewBtnCompleted;

  @UiThread
  public NewUploadMaterialActivity_ViewBinding(final NewUploadMaterialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so
    // layout changes surface when binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.rvCl = Utils.findRequiredViewAsType(source, R.id.rv_cl, "field 'rvCl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewIvBack = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not trigger navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_completed, "method 'onCompletedClick'");
    viewBtnCompleted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompletedClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUploadMaterialActivity target = this.target;
    // A second unbind throws instead of silently clearing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvCl = null;

    // The listeners capture target, so they are removed to stop the views from keeping the
    // activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnCompleted.setOnClickListener(null);
    viewBtnCompleted = null;
  }
}

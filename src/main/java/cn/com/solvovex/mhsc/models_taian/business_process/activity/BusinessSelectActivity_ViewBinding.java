/*
 * Binds BusinessSelectActivity's title and selection list from a root view and sends back-icon
 * clicks to onBackClick through a debouncing listener. The back view is kept only so unbind, which
 * may run once, can detach that listener before dropping the view.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BusinessSelectActivity_ViewBinding implements Unbinder {
  private BusinessSelectActivity target;

  private View backView;

  @UiThread
  public BusinessSelectActivity_ViewBinding(final BusinessSelectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    // Each lookup throws if its id is missing from the layout, so all three ids must be present.
    target.rvSelection = Utils.findRequiredViewAsType(source, R.id.rv_business_selection, "field 'rvSelection'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessSelectActivity target = this.target;
    // A repeated unbind fails here rather than on the backView that the first call already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvSelection = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

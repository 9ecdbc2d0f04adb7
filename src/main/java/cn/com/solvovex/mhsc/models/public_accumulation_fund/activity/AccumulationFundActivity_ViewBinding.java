/*
 * Binds AccumulationFundActivity's views and routes taps on the two arrow images to leftClick and
 * rightClick. The constructor fills all seven view fields and installs a debouncing click listener
 * on each arrow. unbind, callable only once, clears the fields and removes those listeners.
 */
package cn.com.solvovex.mhsc.models.public_accumulation_fund.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;

public class AccumulationFundActivity_ViewBinding implements Unbinder {
  private AccumulationFundActivity target;

  /**
   * Kept so unbind can remove the click listeners installed on these views.
   */
  private View leftClickView;
  private View rightClickView;

  @UiThread
  public AccumulationFundActivity_ViewBinding(AccumulationFundActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'stateLayout'", MultiStateLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
    View view;
    // Looked up untyped first, so the same view can be cast into the field and also given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'leftIv' and method 'leftClick'");
    target.leftIv = Utils.castView(view, R.id.iv_left, "field 'leftIv'", ImageView.class);
    leftClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
    // clicks delivered in the same frame run doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target, so it keeps the activity reachable until unbind removes
        // it.
        target.leftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'rightIv' and method 'rightClick'");
    target.rightIv = Utils.castView(view, R.id.iv_right, "field 'rightIv'", ImageView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rightClick();
      }
    });
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'yearTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccumulationFundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.rv = null;
    target.stateLayout = null;
    target.bottomLayout = null;
    target.leftIv = null;
    target.rightIv = null;
    target.yearTv = null;

    // Detaching the listeners ends the reference from the views to the activity held through the
    // captured target.
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
  }
}

/*
 * Connects BaseListFragment's view fields to views found by id in the given root, and routes
 * clicks on the left and right arrows to leftClick and rightClick. The constructor throws through
 * ButterKnife's Utils when a view is missing or has the wrong type. unbind nulls the fragment's
 * view fields and removes both click listeners; a second call throws IllegalStateException because
 * target is already null.
 */
package cn.com.solvovex.mhsc.base.view.baselistfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;

public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  /**
   * Kept only so unbind can detach the listeners set on these views.
   */
  private View leftView;

  private View rightView;

  @UiThread
  public BaseListFragment_ViewBinding(final BaseListFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.elasticLayout = Utils.findRequiredViewAsType(source, R.id.layout_elastic, "field 'elasticLayout'", ElasticLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'stateLayout'", MultiStateLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'yearTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'leftClick'");
    leftView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so one tap cannot step the year twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.leftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'rightClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rightClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so that a repeated unbind stops at the check above.
    this.target = null;

    target.rv = null;
    target.elasticLayout = null;
    target.stateLayout = null;
    target.bottomLayout = null;
    target.yearTv = null;

    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}

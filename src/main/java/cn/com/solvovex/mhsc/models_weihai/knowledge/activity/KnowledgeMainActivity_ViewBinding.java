/*
 * Finds the title, search frame and segment list by id, wires the search frame and back icon to
 * the activity's click handlers, and undoes all of this in unbind.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class KnowledgeMainActivity_ViewBinding implements Unbinder {
  private KnowledgeMainActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners; the back icon has no
   * activity field.
   */
  private View flSearchView;

  private View ivBackView;

  @UiThread
  public KnowledgeMainActivity_ViewBinding(KnowledgeMainActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a FrameLayout.
    view = Utils.findRequiredView(source, R.id.fl_search, "field 'flSearch' and method 'onSearchClick'");
    target.flSearch = Utils.castView(view, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
    flSearchView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a double tap opens the search
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    target.rvParentSegs = Utils.findRequiredViewAsType(source, R.id.rv_parent_segs, "field 'rvParentSegs'", RecyclerView.class);
    // The back icon is bound only for its click handler, so it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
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
    KnowledgeMainActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.flSearch = null;
    target.rvParentSegs = null;

    // Detaching the listeners stops these views from calling into the activity after unbind.
    flSearchView.setOnClickListener(null);
    flSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

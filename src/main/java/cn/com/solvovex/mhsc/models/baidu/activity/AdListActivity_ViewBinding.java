/*
 * Connects AdListActivity's pull-to-refresh list and toolbar title fields to views found by id in
 * a source view. unbind detaches them again, and it may be called only once.
 */
package cn.com.solvovex.mhsc.models.baidu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class AdListActivity_ViewBinding implements Unbinder {
  private AdListActivity target;

  @UiThread
  public AdListActivity_ViewBinding(AdListActivity target, View source) {
    this.target = target;

    // The lookup fails with an exception if prv_adlist is missing from source or is not a
    // PullToRefreshListView. The quoted text names the field in that error.
    target.mPr_adlist = Utils.findRequiredViewAsType(source, R.id.prv_adlist, "field 'mPr_adlist'", PullToRefreshListView.class);
    target.mTvt_center = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'mTvt_center'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdListActivity target = this.target;
    // Clearing this.target first makes any later unbind call throw IllegalStateException instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPr_adlist = null;
    target.mTvt_center = null;
  }
}

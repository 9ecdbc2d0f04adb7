/*
 * Assigns JobListActivity's title, pull-to-refresh list and state layout fields from the layout by
 * id, requiring each view to exist with the stated type, and clears them again on unbind. A second
 * unbind throws IllegalStateException because the activity reference is already null.
 */
package cn.com.solvovex.mhsc.models_changxing.job_search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class JobListActivity_ViewBinding implements Unbinder {
  private JobListActivity target;

  @UiThread
  public JobListActivity_ViewBinding(JobListActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.rvJobList = Utils.findRequiredViewAsType(source, R.id.rv_job_list, "field 'rvJobList'", PullToRefreshListView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.asl_layout, "field 'stateLayout'", AutoStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes a repeated unbind fail.
    this.target = null;

    target.titleTv = null;
    target.rvJobList = null;
    target.stateLayout = null;
  }
}

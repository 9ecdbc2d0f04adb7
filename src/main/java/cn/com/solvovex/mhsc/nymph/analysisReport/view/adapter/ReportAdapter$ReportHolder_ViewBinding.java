/*
 * Binds the four text views of one report row into a ReportAdapter.ReportHolder and clears them
 * again. The constructor looks up each id under the row's root view and stores it on the holder;
 * unbind() nulls the same four fields and the holder reference, and throws if called a second
 * time.
 */
package cn.com.solvovex.mhsc.nymph.analysisReport.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ReportAdapter$ReportHolder_ViewBinding implements Unbinder {
  private ReportAdapter.ReportHolder target;

  @UiThread
  public ReportAdapter$ReportHolder_ViewBinding(ReportAdapter.ReportHolder target, View source) {
    this.target = target;

    // Each lookup is required: a row layout lacking one of these ids, or using something other
    // than a TextView for it, fails here.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectResult = Utils.findRequiredViewAsType(source, R.id.tv_project_result, "field 'tvProjectResult'", TextView.class);
    target.tvProjectReference = Utils.findRequiredViewAsType(source, R.id.tv_project_reference, "field 'tvProjectReference'", TextView.class);
    target.tvProjectUnit = Utils.findRequiredViewAsType(source, R.id.tv_project_unit, "field 'tvProjectUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAdapter.ReportHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvProjectResult = null;
    target.tvProjectReference = null;
    target.tvProjectUnit = null;
  }
}

/*
 * Connects a RootViewHolder's indicator view, its LinearLayout layoutRoot and its TextView
 * tvRootJobName to the views with matching ids under source. Each lookup throws if its view is
 * missing or of the wrong type. unbind nulls them and works once.
 */
package cn.com.solvovex.mhsc.models_changxing.job_search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RootJobTypeAdapter$RootViewHolder_ViewBinding implements Unbinder {
  private RootJobTypeAdapter.RootViewHolder target;

  @UiThread
  public RootJobTypeAdapter$RootViewHolder_ViewBinding(RootJobTypeAdapter.RootViewHolder target,
      View source) {
    this.target = target;

    target.indicator = Utils.findRequiredView(source, R.id.indicator_view, "field 'indicator'");
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.tvRootJobName = Utils.findRequiredViewAsType(source, R.id.tv_root_job_name, "field 'tvRootJobName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RootJobTypeAdapter.RootViewHolder target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.layoutRoot = null;
    target.tvRootJobName = null;
  }
}

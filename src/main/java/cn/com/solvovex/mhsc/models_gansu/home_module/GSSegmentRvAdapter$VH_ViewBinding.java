/*
 * Binds the three views of one segment row to a `GSSegmentRvAdapter.VH` holder, and clears them
 * again on `unbind`. The constructor looks up each view by id in `source` and stores it in the
 * holder's field. A missing view or a view of the wrong type makes the lookup fail at bind time.
 */
package cn.com.solvovex.mhsc.models_gansu.home_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class GSSegmentRvAdapter$VH_ViewBinding implements Unbinder {
  private GSSegmentRvAdapter.VH target;

  @UiThread
  public GSSegmentRvAdapter$VH_ViewBinding(GSSegmentRvAdapter.VH target, View source) {
    this.target = target;

    target.tvSegName = Utils.findRequiredViewAsType(source, R.id.tv_seg_name, "field 'tvSegName'", TextView.class);
    target.rvSegFunc = Utils.findRequiredViewAsType(source, R.id.rv_seg_func, "field 'rvSegFunc'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.segment_ll, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GSSegmentRvAdapter.VH target = this.target;
    // A second `unbind` throws, because `target` was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSegName = null;
    target.rvSegFunc = null;
    target.linearLayout = null;
  }
}

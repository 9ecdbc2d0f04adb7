/*
 * Looks up the group title, the nested function grid and the group container in a group row and
 * stores them in the holder. Unbind clears them and allows only one call.
 */
package cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SegmentRvAdapter$VH_ViewBinding implements Unbinder {
  private SegmentRvAdapter.VH target;

  @UiThread
  public SegmentRvAdapter$VH_ViewBinding(SegmentRvAdapter.VH target, View source
  ) {
    this.target = target;

    target.tvSegName = Utils.findRequiredViewAsType(source, R.id.tv_seg_name, "field 'tvSegName'", TextView.class);
    // The nested grid is bound as a RecyclerView so the outer adapter can give it its own adapter
    // and layout manager.
    target.rvSegFunc = Utils.findRequiredViewAsType(source, R.id.rv_seg_func, "field 'rvSegFunc'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.segment_ll, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SegmentRvAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind fail the null check above.
    this.target = null;

    target.tvSegName = null;
    target.rvSegFunc = null;
    target.linearLayout = null;
  }
}

/*
 * Assigns the segment name label, the nested function RecyclerView and the row container of one
 * GSSegmentEditRvAdapter row from its item view. unbind nulls them and refuses a second call.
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

public class GSSegmentEditRvAdapter$VH_ViewBinding implements Unbinder {
  private GSSegmentEditRvAdapter.VH target;

  @UiThread
  public GSSegmentEditRvAdapter$VH_ViewBinding(GSSegmentEditRvAdapter.VH target, View source) {
    this.target = target;

    // A lookup fails if the item layout lacks the id or the view is not of the expected class.
    target.tvSegName = Utils.findRequiredViewAsType(source, R.id.tv_seg_name, "field 'tvSegName'", TextView.class);
    target.rvSegFunc = Utils.findRequiredViewAsType(source, R.id.rv_seg_func, "field 'rvSegFunc'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.segment_ll, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GSSegmentEditRvAdapter.VH target = this.target;
    // target is cleared on the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSegName = null;
    target.rvSegFunc = null;
    target.linearLayout = null;
  }
}

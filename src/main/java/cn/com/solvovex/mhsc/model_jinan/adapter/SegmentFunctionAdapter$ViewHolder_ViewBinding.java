/*
 * ButterKnife view binding that fills the six view fields of SegmentFunctionAdapter.ViewHolder
 * from its row view and clears them again in unbind. The constructor runs when the holder calls
 * ButterKnife.bind, and it must run before any field is read.
 */
package cn.com.solvovex.mhsc.model_jinan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SegmentFunctionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SegmentFunctionAdapter.ViewHolder target;

  @UiThread
  public SegmentFunctionAdapter$ViewHolder_ViewBinding(SegmentFunctionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes the constructor fail
    // with the quoted field name in the message.
    target.tvSegName = Utils.findRequiredViewAsType(source, R.id.tv_seg_name, "field 'tvSegName'", TextView.class);
    target.rvSegFunc = Utils.findRequiredViewAsType(source, R.id.rv_seg_func, "field 'rvSegFunc'", RecyclerView.class);
    target.segmentll = Utils.findRequiredViewAsType(source, R.id.segment_ll, "field 'segmentll'", LinearLayout.class);
    target.segmentIv = Utils.findRequiredViewAsType(source, R.id.segment_iv, "field 'segmentIv'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SegmentFunctionAdapter.ViewHolder target = this.target;
    // unbind works once; because target is nulled below, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSegName = null;
    target.rvSegFunc = null;
    target.segmentll = null;
    target.segmentIv = null;
    target.layout = null;
    target.empty = null;
  }
}

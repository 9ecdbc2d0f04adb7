/*
 * Binds SegmentFragment's gridView and rv fields to the views grid_view_segment and rv in the
 * given root, failing on a missing or wrongly typed view, and sets both fields back to null on
 * unbind.
 */
package cn.com.solvovex.mhsc_binzhou.view.fragment.segment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.view.customview.gridview.NoScrollGridView;
import cn.com.solvovex.mhsc_binzhou.R;

public class SegmentFragment_ViewBinding implements Unbinder {
  private SegmentFragment target;

  @UiThread
  public SegmentFragment_ViewBinding(SegmentFragment target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view_segment, "field 'gridView'", NoScrollGridView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SegmentFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.rv = null;
  }
}

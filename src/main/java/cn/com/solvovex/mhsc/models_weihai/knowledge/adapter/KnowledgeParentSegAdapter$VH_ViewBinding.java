/*
 * Looks up the section title TextView and the child-segment RecyclerView of a
 * KnowledgeParentSegAdapter holder by id when constructed, and sets both to null on unbind so the
 * holder no longer references them.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class KnowledgeParentSegAdapter$VH_ViewBinding implements Unbinder {
  private KnowledgeParentSegAdapter.VH target;

  @UiThread
  public KnowledgeParentSegAdapter$VH_ViewBinding(KnowledgeParentSegAdapter.VH target, View source) {
    this.target = target;

    target.tvSegTitle = Utils.findRequiredViewAsType(source, R.id.tv_parent_seg_name, "field 'tvSegTitle'", TextView.class);
    target.rvChildSegs = Utils.findRequiredViewAsType(source, R.id.rv_child_segs, "field 'rvChildSegs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeParentSegAdapter.VH target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSegTitle = null;
    target.rvChildSegs = null;
  }
}

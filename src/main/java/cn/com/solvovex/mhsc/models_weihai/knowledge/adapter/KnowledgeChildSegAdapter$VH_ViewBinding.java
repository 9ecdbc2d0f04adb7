/*
 * Looks up the title TextView and the nested RecyclerView of a KnowledgeChildSegAdapter holder in
 * the source view and stores them on the holder; unbind clears both fields again.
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

public class KnowledgeChildSegAdapter$VH_ViewBinding implements Unbinder {
  private KnowledgeChildSegAdapter.VH target;

  @UiThread
  public KnowledgeChildSegAdapter$VH_ViewBinding(KnowledgeChildSegAdapter.VH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view is not of the
    // requested type.
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_seg_name, "field 'tvChildName'", TextView.class);
    target.rvElements = Utils.findRequiredViewAsType(source, R.id.rv_elements, "field 'rvElements'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeChildSegAdapter.VH target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChildName = null;
    target.rvElements = null;
  }
}

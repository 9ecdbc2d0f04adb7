/*
 * Looks up the single title TextView of a KnowledgeSearchingAdapter holder in the source view and
 * clears it again on unbind.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class KnowledgeSearchingAdapter$VH_ViewBinding implements Unbinder {
  private KnowledgeSearchingAdapter.VH target;

  @UiThread
  public KnowledgeSearchingAdapter$VH_ViewBinding(KnowledgeSearchingAdapter.VH target, View source) {
    this.target = target;

    // This throws if the layout lacks this id or the view found there is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_searching_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeSearchingAdapter.VH target = this.target;
    // A second unbind throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}

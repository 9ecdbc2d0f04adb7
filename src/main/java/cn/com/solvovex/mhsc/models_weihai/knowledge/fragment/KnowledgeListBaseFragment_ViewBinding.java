/*
 * ButterKnife binding for KnowledgeListBaseFragment: the constructor looks up the four annotated
 * views in the inflated layout and assigns them to the fragment, and unbind sets them back to
 * null.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;

public class KnowledgeListBaseFragment_ViewBinding implements Unbinder {
  private KnowledgeListBaseFragment target;

  @UiThread
  public KnowledgeListBaseFragment_ViewBinding(KnowledgeListBaseFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all four views.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'tvSearchTitle'", TextView.class);
    target.rvKnowledge = Utils.findRequiredViewAsType(source, R.id.rv_knowledge, "field 'rvKnowledge'", RecyclerView.class);
    target.elKnowledge = Utils.findRequiredViewAsType(source, R.id.el_knowledge, "field 'elKnowledge'", ElasticLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeListBaseFragment target = this.target;
    // A second unbind throws; KnowledgeBaseFragment.onDestroyView nulls its Unbinder after calling
    // it, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.tvSearchTitle = null;
    target.rvKnowledge = null;
    target.elKnowledge = null;
  }
}

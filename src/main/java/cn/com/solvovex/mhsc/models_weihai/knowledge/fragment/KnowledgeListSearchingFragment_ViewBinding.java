/*
 * ButterKnife binding for KnowledgeListSearchingFragment: it assigns the three annotated views and
 * routes container clicks to onContainerClick, and unbind clears the fields and removes that click
 * listener.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class KnowledgeListSearchingFragment_ViewBinding implements Unbinder {
  private KnowledgeListSearchingFragment target;

  private View containerView;

  @UiThread
  public KnowledgeListSearchingFragment_ViewBinding(final KnowledgeListSearchingFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_searching_container, "field 'llContainer' and method 'onContainerClick'");
    target.llContainer = Utils.castView(view, R.id.ll_searching_container, "field 'llContainer'", LinearLayout.class);
    // Kept so unbind can detach the click listener, since by then the fragment field has already
    // been set to null.
    containerView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a double tap reaches onContainerClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContainerClick();
      }
    });
    target.rvSearching = Utils.findRequiredViewAsType(source, R.id.rv_searching, "field 'rvSearching'", RecyclerView.class);
    // Kept as a plain View, so no cast is needed.
    target.vBlank = Utils.findRequiredView(source, R.id.v_blank, "field 'vBlank'");
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeListSearchingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearching = null;
    target.llContainer = null;
    target.vBlank = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}

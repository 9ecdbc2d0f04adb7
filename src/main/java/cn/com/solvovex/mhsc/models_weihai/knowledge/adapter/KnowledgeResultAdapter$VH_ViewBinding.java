/*
 * Fills in the four views of a KnowledgeResultAdapter holder from the source view: the title text,
 * the recommend container, the count text and the divider. The divider is looked up as a plain
 * View with no cast. unbind sets all four back to null.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class KnowledgeResultAdapter$VH_ViewBinding implements Unbinder {
  private KnowledgeResultAdapter.VH target;

  @UiThread
  public KnowledgeResultAdapter$VH_ViewBinding(KnowledgeResultAdapter.VH target, View source) {
    this.target = target;

    target.tvKnowledgeTitle = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_title, "field 'tvKnowledgeTitle'", TextView.class);
    target.llRecContainer = Utils.findRequiredViewAsType(source, R.id.ll_recommend_container, "field 'llRecContainer'", LinearLayout.class);
    target.tvRecNumber = Utils.findRequiredViewAsType(source, R.id.tv_recommend_number, "field 'tvRecNumber'", TextView.class);
    // findRequiredView throws if the layout has no view with this id.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeResultAdapter.VH target = this.target;
    // Repeated unbind calls throw, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKnowledgeTitle = null;
    target.llRecContainer = null;
    target.tvRecNumber = null;
    target.vDivider = null;
  }
}

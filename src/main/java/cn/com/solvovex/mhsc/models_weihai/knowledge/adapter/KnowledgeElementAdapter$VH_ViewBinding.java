/*
 * Looks up the icon ImageView and the name TextView of a KnowledgeElementAdapter holder in the
 * source view when constructed, and clears both fields on unbind.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class KnowledgeElementAdapter$VH_ViewBinding implements Unbinder {
  private KnowledgeElementAdapter.VH target;

  @UiThread
  public KnowledgeElementAdapter$VH_ViewBinding(KnowledgeElementAdapter.VH target, View source) {
    this.target = target;

    // This throws if the inflated layout has no view with this id or that view is not an
    // ImageView.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_knowlwdge_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeElementAdapter.VH target = this.target;
    // Calling unbind twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
  }
}

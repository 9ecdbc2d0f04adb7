/*
 * Connects ArticleCategoryModule.VH to its layout by looking up the RecyclerView with id
 * rv_article_category, and releases it in unbind. Calling unbind a second time throws
 * IllegalStateException.
 */
package cn.com.solvovex.mhsc.view.viewmodules.articlecategory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ArticleCategoryModule$VH_ViewBinding implements Unbinder {
  private ArticleCategoryModule.VH target;

  @UiThread
  public ArticleCategoryModule$VH_ViewBinding(ArticleCategoryModule.VH target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_article_category, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleCategoryModule.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}

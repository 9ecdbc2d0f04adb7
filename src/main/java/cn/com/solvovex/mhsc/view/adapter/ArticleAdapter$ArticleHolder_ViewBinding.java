/*
 * Fills an ArticleAdapter.ArticleHolder's title and time labels from its item view by id, and
 * unbind sets them back to null. The holder's constructor reaches this class through
 * ButterKnife.bind.
 */
package cn.com.solvovex.mhsc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ArticleAdapter$ArticleHolder_ViewBinding implements Unbinder {
  private ArticleAdapter.ArticleHolder target;

  @UiThread
  public ArticleAdapter$ArticleHolder_ViewBinding(ArticleAdapter.ArticleHolder target,
      View source) {
    this.target = target;

    // Both lookups fail at once if the item layout lacks the id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleAdapter.ArticleHolder target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
  }
}

/*
 * Binds an ArticleClassHolder's single name label from its item view by id and clears it again on
 * unbind. The holder's constructor triggers it through ButterKnife.bind.
 */
package cn.com.solvovex.mhsc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ArticleClassAdapter$ArticleClassHolder_ViewBinding implements Unbinder {
  private ArticleClassAdapter.ArticleClassHolder target;

  @UiThread
  public ArticleClassAdapter$ArticleClassHolder_ViewBinding(ArticleClassAdapter.ArticleClassHolder target,
      View source) {
    this.target = target;

    // Fails at once if the item layout has no TextView with this id.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleClassAdapter.ArticleClassHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}

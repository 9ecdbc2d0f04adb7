/*
 * Connects an ArticleCategoryAdapter.VH to the views of one category cell: the constructor looks
 * up five views by id and stores them in the holder's fields, and unbind clears them again.
 * Construction must come first, and unbind may run only once.
 */
package cn.com.solvovex.mhsc.view.viewmodules.articlecategory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ArticleCategoryAdapter$VH_ViewBinding implements Unbinder {
  private ArticleCategoryAdapter.VH target;

  @UiThread
  public ArticleCategoryAdapter$VH_ViewBinding(ArticleCategoryAdapter.VH target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another type,
    // quoting the field name in the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'detailTv'", TextView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIv'", ImageView.class);
    target.bottomDivider = Utils.findRequiredView(source, R.id.divider_bottom, "field 'bottomDivider'");
    target.rightDivider = Utils.findRequiredView(source, R.id.divider_right, "field 'rightDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleCategoryAdapter.VH target = this.target;
    // A second unbind call ends here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.detailTv = null;
    target.iconIv = null;
    target.bottomDivider = null;
    target.rightDivider = null;
  }
}

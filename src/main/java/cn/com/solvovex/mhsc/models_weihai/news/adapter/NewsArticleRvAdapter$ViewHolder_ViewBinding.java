/*
 * Fills the three view fields of an article row holder from the inflated row and nulls them again
 * on unbind.
 */
package cn.com.solvovex.mhsc.models_weihai.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class NewsArticleRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsArticleRvAdapter.ViewHolder target;

  @UiThread
  public NewsArticleRvAdapter$ViewHolder_ViewBinding(NewsArticleRvAdapter.ViewHolder target,
                                                     View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the row or the view
    // found there is of another type.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_news_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsArticleRvAdapter.ViewHolder target = this.target;
    // The first call nulls target, so a second unbind finds it null and throws, and the fields are
    // cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}

/*
 * Looks up the banner and the two lists of the news fragment in its root view and assigns them to
 * the fragment's fields, clearing them again on unbind.
 */
package cn.com.solvovex.mhsc.models_weihai.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.youth.banner.Banner;

public class NewsWhFragment_ViewBinding implements Unbinder {
  private NewsWhFragment target;

  @UiThread
  public NewsWhFragment_ViewBinding(NewsWhFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is of another
    // type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvNewsClass = Utils.findRequiredViewAsType(source, R.id.rv_news_class, "field 'rvNewsClass'", RecyclerView.class);
    target.rvNewsArticle = Utils.findRequiredViewAsType(source, R.id.rv_news_article, "field 'rvNewsArticle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsWhFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rvNewsClass = null;
    target.rvNewsArticle = null;
  }
}

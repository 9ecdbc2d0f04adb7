/*
 * Connects a ZqHomeFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the matching fragment field and wires the more-articles icon to moreArticle; unbind
 * undoes all of it. findRequiredViewAsType throws, naming the field, when a view is missing or has
 * another type.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view.tab_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.youth.banner.Banner;

public class ZqHomeFragment_ViewBinding implements Unbinder {
  private ZqHomeFragment target;

  /**
   * Held so that unbind can remove the click listener installed on it.
   */
  private View moreArticleView;

  @UiThread
  public ZqHomeFragment_ViewBinding(final ZqHomeFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.rv_functions = Utils.findRequiredViewAsType(source, R.id.rv_functions, "field 'rv_functions'", RecyclerView.class);
    target.rv_message = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rv_message'", RecyclerView.class);
    target.rv_news_article = Utils.findRequiredViewAsType(source, R.id.rv_news_article, "field 'rv_news_article'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more_article, "method 'moreArticle'");
    moreArticleView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a fast double tap calls moreArticle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreArticle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZqHomeFragment target = this.target;
    // A second unbind fails fast, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv_functions = null;
    target.rv_message = null;
    target.rv_news_article = null;
    target.banner = null;
    target.tvName = null;
    target.tv_money = null;
    target.tv_state = null;

    moreArticleView.setOnClickListener(null);
    moreArticleView = null;
  }
}

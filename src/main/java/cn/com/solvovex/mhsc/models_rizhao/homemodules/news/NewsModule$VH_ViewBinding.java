/*
 * Connects a NewsModule.VH to its views. The constructor looks up five views in the inflated
 * source by id and stores them in the holder's fields, and unbind clears them again.
 */
package cn.com.solvovex.mhsc.models_rizhao.homemodules.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class NewsModule$VH_ViewBinding implements Unbinder {
  private NewsModule.VH target;

  @UiThread
  public NewsModule$VH_ViewBinding(NewsModule.VH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is absent or has the
    // wrong view type, so every layout used for VH must contain all five ids.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.ll_last_news = Utils.findRequiredViewAsType(source, R.id.ll_last_news, "field 'll_last_news'", LinearLayout.class);
    target.tv_new_1 = Utils.findRequiredViewAsType(source, R.id.tv_new_1, "field 'tv_new_1'", TextView.class);
    target.tv_news_2 = Utils.findRequiredViewAsType(source, R.id.tv_news_2, "field 'tv_news_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsModule.VH target = this.target;
    // A second unbind call throws, because the first one already nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.titleTv = null;
    target.ll_last_news = null;
    target.tv_new_1 = null;
    target.tv_news_2 = null;
  }
}

/*
 * Links ArticleDetailActivity's back button, title, fragment container, WebView and fail layout to
 * views found by id under the given root, and nulls them in unbind. Every lookup is required and
 * type-checked, so a layout missing any of these ids fails at bind time. Calling unbind a second
 * time throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.artileContainer = Utils.findRequiredViewAsType(source, R.id.artile_container, "field 'artileContainer'", FrameLayout.class);
    target.wvArticleDetail = Utils.findRequiredViewAsType(source, R.id.wv_article_detail, "field 'wvArticleDetail'", WebView.class);
    target.layoutLoadFail = Utils.findRequiredViewAsType(source, R.id.layout_load_fail, "field 'layoutLoadFail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.labelToolbarCenter = null;
    target.artileContainer = null;
    target.wvArticleDetail = null;
    target.layoutLoadFail = null;
  }
}

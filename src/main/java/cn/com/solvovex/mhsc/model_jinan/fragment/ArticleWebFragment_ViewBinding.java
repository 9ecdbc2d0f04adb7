/*
 * Assigns ArticleWebFragment's WebView and load-fail fields from the views with matching ids in a
 * layout, and unbind sets them back to null. A missing or mistyped view makes the constructor
 * throw.
 */
package cn.com.solvovex.mhsc.model_jinan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ArticleWebFragment_ViewBinding implements Unbinder {
  private ArticleWebFragment target;

  @UiThread
  public ArticleWebFragment_ViewBinding(ArticleWebFragment target, View source) {
    this.target = target;

    target.webDetail = Utils.findRequiredViewAsType(source, R.id.web_groupdetail, "field 'webDetail'", WebView.class);
    target.layoutLoadFail = Utils.findRequiredViewAsType(source, R.id.layout_load_fail, "field 'layoutLoadFail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleWebFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webDetail = null;
    target.layoutLoadFail = null;
  }
}

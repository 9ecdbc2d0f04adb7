/*
 * Connects ArticleListFragment's list and load-fail fields to the views with matching ids in a
 * layout, and unbind clears them again. Utils.findRequiredViewAsType throws when a view is missing
 * or has the wrong type.
 */
package cn.com.solvovex.mhsc.model_jinan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ArticleListFragment_ViewBinding implements Unbinder {
  private ArticleListFragment target;

  @UiThread
  public ArticleListFragment_ViewBinding(ArticleListFragment target, View source) {
    this.target = target;

    target.list_container = Utils.findRequiredViewAsType(source, R.id.list_article, "field 'list_container'", PullToRefreshListView.class);
    target.layoutLoadFail = Utils.findRequiredViewAsType(source, R.id.layout_load_fail, "field 'layoutLoadFail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_container = null;
    target.layoutLoadFail = null;
  }
}

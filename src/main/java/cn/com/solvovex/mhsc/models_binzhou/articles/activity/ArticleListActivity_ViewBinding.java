/*
 * Fills the article list activity's list, failure, no-data and title fields from the inflated
 * layout, and clears them again in unbind.
 */
package cn.com.solvovex.mhsc.models_binzhou.articles.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ArticleListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private ArticleListActivity target;

  @UiThread
  public ArticleListActivity_ViewBinding(ArticleListActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids makes binding throw instead of
    // leaving a null field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullToRefreshListView.class);
    target.loadFailLayout = Utils.findRequiredViewAsType(source, R.id.layout_load_fail, "field 'loadFailLayout'", RelativeLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", RelativeLayout.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'txt_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.listView = null;
    target.loadFailLayout = null;
    target.noDataLayout = null;
    target.txt_title = null;
  }
}

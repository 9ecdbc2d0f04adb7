/*
 * Connects MainPageNewsFragment to its list view, more link and title text after inflation, and
 * releases them on unbind. Each lookup throws if the id is absent from the inflated view or holds
 * another view type. unbind clears the fields once and throws on a repeat call.
 */
package cn.com.solvovex.mhsc.models.common.article.main_page_news.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ScrollNestedListView;

public class MainPageNewsFragment_ViewBinding implements Unbinder {
  private MainPageNewsFragment target;

  @UiThread
  public MainPageNewsFragment_ViewBinding(MainPageNewsFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ScrollNestedListView.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.txt_more, "field 'moreTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.txt_segment, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPageNewsFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.moreTv = null;
    target.titleTv = null;
  }
}

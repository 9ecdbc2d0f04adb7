/*
 * Fills the icon and name fields of a news-class cell holder from its inflated view and nulls them
 * again on unbind.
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

public class NewsClassRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsClassRvAdapter.ViewHolder target;

  @UiThread
  public NewsClassRvAdapter$ViewHolder_ViewBinding(NewsClassRvAdapter.ViewHolder target,
                                                   View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view is of another
    // type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsClassRvAdapter.ViewHolder target = this.target;
    // A repeat call throws, since target was already nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
  }
}

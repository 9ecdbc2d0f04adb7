/*
 * Looks up the views of an AdvertisesListActivity inside a given root view, stores them in its
 * fields, and clears them again on unbind. The constructor is meant for the UI thread once the
 * layout exists, and unbind may be called only once.
 */
package cn.com.solvovex.mhsc.models.advertises_search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class AdvertisesListActivity_ViewBinding implements Unbinder {
  private AdvertisesListActivity target;

  @UiThread
  public AdvertisesListActivity_ViewBinding(AdvertisesListActivity target, View source) {
    // Keeps the activity so that unbind can later null the same fields; a null here means the
    // bindings were already cleared.
    this.target = target;

    // Each lookup throws if the id is absent from the source view or names a view of another type,
    // so the layout must hold all six ids.
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
    target.pullToRef = Utils.findRequiredViewAsType(source, R.id.pullToRef, "field 'pullToRef'", PullToRefreshListView.class);
    target.rgroupllayout = Utils.findRequiredViewAsType(source, R.id.llayout_group, "field 'rgroupllayout'", LinearLayout.class);
    target.nodataRlayout = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'nodataRlayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisesListActivity target = this.target;
    // A second call fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelToolbarCenter = null;
    target.toolbar = null;
    target.backIv = null;
    target.pullToRef = null;
    target.rgroupllayout = null;
    target.nodataRlayout = null;
  }
}

/*
 * Binds ServiceNetworkActivity's search box, search icon, pull-to-refresh list and state layout by
 * id from the root view, and sets those four fields back to null on unbind. Each lookup fails,
 * naming the quoted field, if the view is absent or has the wrong type.
 */
package cn.com.solvovex.mhsc.models_binzhou.service_network.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ServiceNetworkActivity_ViewBinding implements Unbinder {
  private ServiceNetworkActivity target;

  @UiThread
  public ServiceNetworkActivity_ViewBinding(ServiceNetworkActivity target, View source) {
    this.target = target;

    // ButterKnife.bind in onCreate runs this constructor, so these fields are set before initView
    // uses them.
    target.etSearchNetwork = Utils.findRequiredViewAsType(source, R.id.et_search_network, "field 'etSearchNetwork'", EditText.class);
    target.ivSearchNetwork = Utils.findRequiredViewAsType(source, R.id.iv_search_network, "field 'ivSearchNetwork'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullToRefreshListView.class);
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", AutoStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceNetworkActivity target = this.target;
    // The binding is single-use: target is set to null below, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchNetwork = null;
    target.ivSearchNetwork = null;
    target.listView = null;
    target.layoutState = null;
  }
}

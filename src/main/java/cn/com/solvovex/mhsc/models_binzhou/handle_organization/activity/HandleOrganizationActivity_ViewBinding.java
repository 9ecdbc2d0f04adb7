/*
 * Connects HandleOrganizationActivity's search box, search icon, pull-to-refresh list and state
 * layout to their views by id, and later clears them. The constructor stores each view it finds in
 * the activity field of the same name. unbind nulls those four fields and its own target, so the
 * activity must not use them afterwards, and a second unbind throws.
 */
package cn.com.solvovex.mhsc.models_binzhou.handle_organization.activity;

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

public class HandleOrganizationActivity_ViewBinding implements Unbinder {
  private HandleOrganizationActivity target;

  @UiThread
  public HandleOrganizationActivity_ViewBinding(HandleOrganizationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and the message names the field.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_handle_organization, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_handle_organization, "field 'ivSearch'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullToRefreshListView.class);
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", AutoStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleOrganizationActivity target = this.target;
    // Reading target once and then nulling it makes a repeated unbind fail fast instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivSearch = null;
    target.listView = null;
    target.layoutState = null;
  }
}

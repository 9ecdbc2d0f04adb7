/*
 * Connects BusQueryListActivity's view fields to the views in a given layout and releases them
 * again. The constructor looks up each view by its id and assigns it, cast to the field's declared
 * type, into the activity; the quoted field name describes the field when a lookup fails. unbind
 * clears the same fields along with the stored target, so it can run only once.
 */
package cn.com.solvovex.mhsc.models.bus_query.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class BusQueryListActivity_ViewBinding implements Unbinder {
  private BusQueryListActivity target;

  @UiThread
  public BusQueryListActivity_ViewBinding(BusQueryListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or a view of a different type fails here instead of
    // leaving a null field.
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlToobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobar'", RelativeLayout.class);
    target.pflBusList = Utils.findRequiredViewAsType(source, R.id.pfl_bus_list, "field 'pflBusList'", PullToRefreshListView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", RelativeLayout.class);
    target.etBusQuery = Utils.findRequiredViewAsType(source, R.id.et_bus_query, "field 'etBusQuery'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusQueryListActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvToolbarLeft = null;
    target.ivBack = null;
    target.labelToolbarCenter = null;
    target.toolbar = null;
    target.rlToobar = null;
    target.pflBusList = null;
    target.tvNodata = null;
    target.txtNodata = null;
    target.etBusQuery = null;
  }
}

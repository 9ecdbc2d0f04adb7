/*
 * Connects a ShowContractListActivity to views found under a root view: the constructor assigns
 * the file list, scroll view, no-data and failure layouts and title to the activity's fields, and
 * unbind sets each one back to null. Every lookup is required, so a missing id or a wrong view
 * type fails at bind time.
 */
package cn.com.solvovex.mhsc.models_zibo.contract_query_download.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ShowContractListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind finds it null and throws.
   */
  private ShowContractListActivity target;

  @UiThread
  public ShowContractListActivity_ViewBinding(ShowContractListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.contract_list_view, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.data_scrollView, "field 'scrollView'", ScrollView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", RelativeLayout.class);
    target.loadFailLayout = Utils.findRequiredViewAsType(source, R.id.layout_load_fail, "field 'loadFailLayout'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowContractListActivity target = this.target;
    // Makes unbind single-use; the field is cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.scrollView = null;
    target.noDataLayout = null;
    target.loadFailLayout = null;
    target.tv_title = null;
  }
}

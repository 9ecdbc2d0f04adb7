/*
 * Connects a QueryContractActivity to views found under a root view: the constructor assigns the
 * list, scroll view, no-data and failure layouts, title, face-verification area, button and both
 * input fields to the activity's fields, and unbind sets each one back to null. Every lookup is
 * required, so a missing id or a view of the wrong type fails at bind time rather than later. The
 * button's click handler is set by the activity itself, so unbind has no listener to remove.
 */
package cn.com.solvovex.mhsc.models_zibo.contract_query_download.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class QueryContractActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws IllegalStateException.
   */
  private QueryContractActivity target;

  @UiThread
  public QueryContractActivity_ViewBinding(QueryContractActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.data_scrollView, "field 'scrollView'", ScrollView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noDataLayout'", RelativeLayout.class);
    target.loadFailLayout = Utils.findRequiredViewAsType(source, R.id.layout_load_fail, "field 'loadFailLayout'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tv_title'", TextView.class);
    target.layout_alisdk = Utils.findRequiredViewAsType(source, R.id.layout_alisdk, "field 'layout_alisdk'", LinearLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'button'", Button.class);
    target.et_idCard = Utils.findRequiredViewAsType(source, R.id.idCard, "field 'et_idCard'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.name, "field 'et_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the lines below can still
    // reach the activity's fields.
    QueryContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.scrollView = null;
    target.noDataLayout = null;
    target.loadFailLayout = null;
    target.tv_title = null;
    target.layout_alisdk = null;
    target.button = null;
    target.et_idCard = null;
    target.et_name = null;
  }
}

/*
 * Wires the views of OrderDetailActivity into its fields. The constructor looks up ten views by id
 * under the given source view, including the list, the no-data panel, the content layout and the
 * fee total text. Each is assigned to the matching activity field. unbind sets the same ten fields
 * back to null and works only once per binding instance.
 */
package cn.com.solvovex.mhsc.nymph.hospitalization.views.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; nulled by unbind so a repeated call can be detected.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class. The quoted
    // name identifies the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.pflOrderDetailList = Utils.findRequiredViewAsType(source, R.id.pfl_order_detail_list, "field 'pflOrderDetailList'", PullToRefreshListView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", RelativeLayout.class);
    // contentLayout and feeTv are toggled and filled by the activity's fee-loading callback.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", RelativeLayout.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.tv_fee_amount, "field 'feeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // The field is cleared before the views, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to the bound views.
    target.ivBack = null;
    target.tvHospName = null;
    target.ivMenu = null;
    target.rlToolbar = null;
    target.pflOrderDetailList = null;
    target.llBottom = null;
    target.tvNodata = null;
    target.txtNodata = null;
    target.contentLayout = null;
    target.feeTv = null;
  }
}

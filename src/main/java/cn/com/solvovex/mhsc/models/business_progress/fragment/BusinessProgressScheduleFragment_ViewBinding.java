/*
 * Binds the schedule fragment's fourteen view fields from the inflated layout and clears them on
 * unbind. Most fields are looked up by id and cast to their declared types, while viewLine1 and
 * viewLine2 are fetched as plain views with no cast. An absent id or a wrong view type throws at
 * bind time with the field named in the message, and unbind throws IllegalStateException when
 * called again after target has been cleared.
 */
package cn.com.solvovex.mhsc.models.business_progress.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BusinessProgressScheduleFragment_ViewBinding implements Unbinder {
  private BusinessProgressScheduleFragment target;

  @UiThread
  public BusinessProgressScheduleFragment_ViewBinding(BusinessProgressScheduleFragment target,
      View source) {
    this.target = target;

    target.tvStartPoint = Utils.findRequiredViewAsType(source, R.id.tv_start_point, "field 'tvStartPoint'", TextView.class);
    // findRequiredView checks only that the id exists, since the field is a plain View.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.tvMiddlePoint = Utils.findRequiredViewAsType(source, R.id.tv_middle_point, "field 'tvMiddlePoint'", TextView.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
    target.tvEndPoint = Utils.findRequiredViewAsType(source, R.id.tv_end_point, "field 'tvEndPoint'", TextView.class);
    target.tvAllTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_all_time_label, "field 'tvAllTimeLabel'", TextView.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
    target.tvCostTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_cost_time_label, "field 'tvCostTimeLabel'", TextView.class);
    target.tvCostTime = Utils.findRequiredViewAsType(source, R.id.tv_cost_time, "field 'tvCostTime'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.tv_txt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tv_txt'", TextView.class);
    target.rvBusinessProgress = Utils.findRequiredViewAsType(source, R.id.rv_business_progress, "field 'rvBusinessProgress'", RecyclerView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessProgressScheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeat call trips the check above before any field is touched.
    this.target = null;

    // Nulling each field drops the fragment's references to the inflated views.
    target.tvStartPoint = null;
    target.viewLine1 = null;
    target.tvMiddlePoint = null;
    target.viewLine2 = null;
    target.tvEndPoint = null;
    target.tvAllTimeLabel = null;
    target.tvAllTime = null;
    target.tvCostTimeLabel = null;
    target.tvCostTime = null;
    target.iv = null;
    target.rlProgress = null;
    target.tv_txt = null;
    target.rvBusinessProgress = null;
    target.txtNodata = null;
  }
}

/*
 * Binds the twelve views of a doctor row to DoctorHolder's fields by id, throwing with the field
 * name when a required view is missing or has the wrong type. unbind nulls each field so the
 * holder drops the row's views, and a second call throws because the target is cleared on the
 * first.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ChoseDoctorListAdapter$DoctorHolder_ViewBinding implements Unbinder {
  private ChoseDoctorListAdapter.DoctorHolder target;

  @UiThread
  public ChoseDoctorListAdapter$DoctorHolder_ViewBinding(ChoseDoctorListAdapter.DoctorHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the item view passed as source; the quoted string names the field in
    // the error message.
    target.tvItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'tvItemTime'", TextView.class);
    target.ivItemDocpic = Utils.findRequiredViewAsType(source, R.id.iv_item_docpic, "field 'ivItemDocpic'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemPost = Utils.findRequiredViewAsType(source, R.id.tv_item_post, "field 'tvItemPost'", TextView.class);
    target.tvItemInfo = Utils.findRequiredViewAsType(source, R.id.tv_item_info, "field 'tvItemInfo'", TextView.class);
    target.tvItemNum = Utils.findRequiredViewAsType(source, R.id.tv_item_num, "field 'tvItemNum'", TextView.class);
    target.tvItemType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'tvItemType'", TextView.class);
    target.llItemNotall = Utils.findRequiredViewAsType(source, R.id.ll_item_notall, "field 'llItemNotall'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_doctor_container, "field 'llContainer'", LinearLayout.class);
    // llDates and tvDates are used by the adapter's dates mode, while llItemNotall and tvItemTime
    // are used by its schedule mode.
    target.llDates = Utils.findRequiredViewAsType(source, R.id.ll_dates, "field 'llDates'", LinearLayout.class);
    target.tvDates = Utils.findRequiredViewAsType(source, R.id.tv_item_dates, "field 'tvDates'", TextView.class);
    target.llGoodAt = Utils.findRequiredViewAsType(source, R.id.ll_goodat, "field 'llGoodAt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseDoctorListAdapter.DoctorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeat unbind fails the null check.
    this.target = null;

    target.tvItemTime = null;
    target.ivItemDocpic = null;
    target.tvItemName = null;
    target.tvItemPost = null;
    target.tvItemInfo = null;
    target.tvItemNum = null;
    target.tvItemType = null;
    target.llItemNotall = null;
    target.llContainer = null;
    target.llDates = null;
    target.tvDates = null;
    target.llGoodAt = null;
  }
}

/*
 * Attaches the views of one hospital list row to the fields of a HospitalAdapter row holder and
 * detaches them on unbind. Four lookups also check the view type, while the divider is taken as a
 * plain View to match its field. Each lookup throws, naming the field, if the id is absent from
 * the row layout.
 */
package cn.com.solvovex.mhsc.models.reservation.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class HospitalAdapter$HospitalHolder_ViewBinding implements Unbinder {
  private HospitalAdapter.HospitalHolder target;

  @UiThread
  public HospitalAdapter$HospitalHolder_ViewBinding(HospitalAdapter.HospitalHolder target,
      View source) {
    this.target = target;

    target.ivHospitalItemPic = Utils.findRequiredViewAsType(source, R.id.iv_hospital_item_pic, "field 'ivHospitalItemPic'", ImageView.class);
    target.tvHospitalItemName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_name, "field 'tvHospitalItemName'", TextView.class);
    target.tvHospitalItemAddress = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_address, "field 'tvHospitalItemAddress'", TextView.class);
    target.viewHospitalItemDivider = Utils.findRequiredView(source, R.id.view_hospital_item_divider, "field 'viewHospitalItemDivider'");
    target.tv_Distance = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_distance, "field 'tv_Distance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The stored reference is cleared before the fields, so a repeated unbind throws instead of
    // running twice.
    HospitalAdapter.HospitalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHospitalItemPic = null;
    target.tvHospitalItemName = null;
    target.tvHospitalItemAddress = null;
    target.viewHospitalItemDivider = null;
    target.tv_Distance = null;
  }
}

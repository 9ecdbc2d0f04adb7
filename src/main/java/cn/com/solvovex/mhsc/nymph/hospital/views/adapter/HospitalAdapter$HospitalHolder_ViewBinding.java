/*
 * Binds the five child views of a hospital list row, namely picture, name, address, divider and
 * distance, to a HospitalAdapter holder, and nulls them on unbind. The binding keeps the holder
 * only until the first unbind. A second unbind throws.
 */
package cn.com.solvovex.mhsc.nymph.hospital.views.adapter;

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

    // Each typed lookup throws with the quoted field name if the id is absent from the row or the
    // view has another type.
    target.ivHospitalItemPic = Utils.findRequiredViewAsType(source, R.id.iv_hospital_item_pic, "field 'ivHospitalItemPic'", ImageView.class);
    target.tvHospitalItemName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_name, "field 'tvHospitalItemName'", TextView.class);
    target.tvHospitalItemAddress = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_address, "field 'tvHospitalItemAddress'", TextView.class);
    // The divider field is a plain View, so it is looked up without a type check.
    target.viewHospitalItemDivider = Utils.findRequiredView(source, R.id.view_hospital_item_divider, "field 'viewHospitalItemDivider'");
    // The field is tv_Distance while the id is tv_hospital_item_distance, so a rename must keep
    // both this line and the annotation in step.
    target.tv_Distance = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_distance, "field 'tv_Distance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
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

/*
 * Connects a hospital row's holder to its layout views and later releases them. The constructor
 * finds five views by id in the source view and stores them in the holder. Unbind nulls those
 * fields and is allowed only once.
 */
package cn.com.solvovex.mhsc.nymph.home_page.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class HospitalItemAdapter$HospitalHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null while the binding is active, and unbind sets it to null so a later call is
   * refused.
   */
  private HospitalItemAdapter.HospitalHolder target;

  @UiThread
  public HospitalItemAdapter$HospitalHolder_ViewBinding(HospitalItemAdapter.HospitalHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the quoted field name
    // in its message.
    target.ivHospitalItemPic = Utils.findRequiredViewAsType(source, R.id.iv_hospital_item_pic, "field 'ivHospitalItemPic'", ImageView.class);
    target.tvHospitalItemName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_name, "field 'tvHospitalItemName'", TextView.class);
    target.tvHospitalItemAddress = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_address, "field 'tvHospitalItemAddress'", TextView.class);
    target.viewHospitalItemDivider = Utils.findRequiredView(source, R.id.view_hospital_item_divider, "field 'viewHospitalItemDivider'");
    target.tv_Distance = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_distance, "field 'tv_Distance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalItemAdapter.HospitalHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHospitalItemPic = null;
    target.tvHospitalItemName = null;
    target.tvHospitalItemAddress = null;
    target.viewHospitalItemDivider = null;
    target.tv_Distance = null;
  }
}

/*
 * Connects the view fields of one ChoseDoctorListAdapter.DoctorHolder to the views under a row's
 * root, and clears them again. Each field is looked up by id and checked against its expected
 * class, and a missing or mistyped view raises an exception naming the field.
 * item_chose_doctor_register must therefore contain all eleven ids with these view types. After
 * unbind the stored target is null, so a second unbind throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.nymph.registration.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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

    // This runs when DoctorHolder's constructor calls ButterKnife.bind, so every field is set
    // before getView reads the holder.
    target.ivItemDocpic = Utils.findRequiredViewAsType(source, R.id.iv_item_docpic, "field 'ivItemDocpic'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemPost = Utils.findRequiredViewAsType(source, R.id.tv_item_post, "field 'tvItemPost'", TextView.class);
    target.tvItemCost = Utils.findRequiredViewAsType(source, R.id.tv_item_cost, "field 'tvItemCost'", TextView.class);
    target.btnItemRegisterUp = Utils.findRequiredViewAsType(source, R.id.btn_item_register_up, "field 'btnItemRegisterUp'", Button.class);
    target.llItemUp = Utils.findRequiredViewAsType(source, R.id.ll_item_up, "field 'llItemUp'", LinearLayout.class);
    target.btnItemRegisterDown = Utils.findRequiredViewAsType(source, R.id.btn_item_register_down, "field 'btnItemRegisterDown'", Button.class);
    target.llItemDown = Utils.findRequiredViewAsType(source, R.id.ll_item_down, "field 'llItemDown'", LinearLayout.class);
    target.llDoctorContainer = Utils.findRequiredViewAsType(source, R.id.ll_doctor_container, "field 'llDoctorContainer'", LinearLayout.class);
    target.tvItemInfo = Utils.findRequiredViewAsType(source, R.id.tv_item_info, "field 'tvItemInfo'", TextView.class);
    target.llGoodat = Utils.findRequiredViewAsType(source, R.id.ll_goodat, "field 'llGoodat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseDoctorListAdapter.DoctorHolder target = this.target;
    // The guard rejects a repeated unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemDocpic = null;
    target.tvItemName = null;
    target.tvItemPost = null;
    target.tvItemCost = null;
    target.btnItemRegisterUp = null;
    target.llItemUp = null;
    target.btnItemRegisterDown = null;
    target.llItemDown = null;
    target.llDoctorContainer = null;
    target.tvItemInfo = null;
    target.llGoodat = null;
  }
}

/*
 * Binds a payment row's holder to its eight views and releases them afterwards. The constructor
 * resolves each field from the source view by id. If an id is missing or has the wrong view type,
 * it fails with the field named in the message. Unbind drops every reference and rejects a second
 * call.
 */
package cn.com.solvovex.mhsc.nymph.home_page.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PaymentItemAdapter$PaymentHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind clears it, and that null marks the binding as released.
   */
  private PaymentItemAdapter.PaymentHolder target;

  @UiThread
  public PaymentItemAdapter$PaymentHolder_ViewBinding(PaymentItemAdapter.PaymentHolder target,
      View source) {
    this.target = target;

    // All eight lookups must succeed for the binding to be built, and the first one that fails
    // stops construction with an exception.
    target.tvPaymentHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_payment_hospital_name, "field 'tvPaymentHospitalName'", TextView.class);
    target.tvPaymentHospitalTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_hospital_time, "field 'tvPaymentHospitalTime'", TextView.class);
    target.tvCostTitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_cost_title, "field 'tvCostTitle'", TextView.class);
    target.tvPaymentHospitalDepartment = Utils.findRequiredViewAsType(source, R.id.tv_payment_hospital_department, "field 'tvPaymentHospitalDepartment'", TextView.class);
    target.tvPaymentHospitalCost = Utils.findRequiredViewAsType(source, R.id.tv_payment_hospital_cost, "field 'tvPaymentHospitalCost'", TextView.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.btnShowInfo = Utils.findRequiredViewAsType(source, R.id.btn_show_info, "field 'btnShowInfo'", Button.class);
    target.btnTopay = Utils.findRequiredViewAsType(source, R.id.btn_topay, "field 'btnTopay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentItemAdapter.PaymentHolder target = this.target;
    // Throws if unbind already ran, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder stop referring to the row's views once the binding is
    // released.
    target.tvPaymentHospitalName = null;
    target.tvPaymentHospitalTime = null;
    target.tvCostTitle = null;
    target.tvPaymentHospitalDepartment = null;
    target.tvPaymentHospitalCost = null;
    target.viewDivider = null;
    target.btnShowInfo = null;
    target.btnTopay = null;
  }
}

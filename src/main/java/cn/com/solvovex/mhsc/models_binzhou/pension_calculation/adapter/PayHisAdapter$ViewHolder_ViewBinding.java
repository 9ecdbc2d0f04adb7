/*
 * Fills the seven view fields of a PayHisAdapter.ViewHolder from its row view by resource id, and
 * releases them again in unbind. Each lookup fails at once with the quoted field description if
 * the id is absent from the row or names a view of another type. unbind can run only once, because
 * it nulls the stored target before clearing the fields, so a second call finds null and throws
 * IllegalStateException.
 */
package cn.com.solvovex.mhsc.models_binzhou.pension_calculation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PayHisAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayHisAdapter.ViewHolder target;

  @UiThread
  public PayHisAdapter$ViewHolder_ViewBinding(PayHisAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llShouldYear = Utils.findRequiredViewAsType(source, R.id.ll_should_year, "field 'llShouldYear'", LinearLayout.class);
    target.tvShouldYear = Utils.findRequiredViewAsType(source, R.id.tv_should_year, "field 'tvShouldYear'", TextView.class);
    target.etPersonalPay = Utils.findRequiredViewAsType(source, R.id.et_personal_pay, "field 'etPersonalPay'", EditText.class);
    target.etAllowance = Utils.findRequiredViewAsType(source, R.id.et_allowance, "field 'etAllowance'", EditText.class);
    // The field is llPayDate but its id is layout_pay_date, and this pairing must match the
    // BindView annotation in PayHisAdapter.
    target.llPayDate = Utils.findRequiredViewAsType(source, R.id.layout_pay_date, "field 'llPayDate'", LinearLayout.class);
    target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tvPayDate'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayHisAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShouldYear = null;
    target.tvShouldYear = null;
    target.etPersonalPay = null;
    target.etAllowance = null;
    target.llPayDate = null;
    target.tvPayDate = null;
    target.ivDelete = null;
  }
}

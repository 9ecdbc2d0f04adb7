/*
 * Binds the seven views of a PayDetailItem holder, six text views and one LinearLayout, to the row
 * layout, and clears them on unbind. The constructor looks up each view by id and stores it in the
 * holder. unbind drops the target and nulls every field, and it can succeed only once.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeebirth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PayDetailItem$VH_ViewBinding implements Unbinder {
  private PayDetailItem.VH target;

  @UiThread
  public PayDetailItem$VH_ViewBinding(PayDetailItem.VH target, View source) {
    this.target = target;

    target.monthTv = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'monthTv'", TextView.class);
    target.baseValueTv = Utils.findRequiredViewAsType(source, R.id.tv_base_value, "field 'baseValueTv'", TextView.class);
    target.companyAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_company_amount, "field 'companyAmountTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'companyTv'", TextView.class);
    target.orgTv = Utils.findRequiredViewAsType(source, R.id.tv_org_info, "field 'orgTv'", TextView.class);
    // companyLl is required even though PayDetailItem hides it in some flavors, so every flavor's
    // layout must keep ll_company, or this lookup throws.
    target.companyLl = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'companyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDetailItem.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind call fail the check above and throw.
    this.target = null;

    target.monthTv = null;
    target.baseValueTv = null;
    target.companyAmountTv = null;
    target.dateTv = null;
    target.companyTv = null;
    target.orgTv = null;
    target.companyLl = null;
  }
}

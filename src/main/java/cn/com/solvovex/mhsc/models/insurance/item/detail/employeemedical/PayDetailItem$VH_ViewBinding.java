/*
 * Fills and clears the nine view fields of a PayDetailItem.VH: seven TextViews and the two
 * LinearLayout rows that PayDetailItem hides or shows. Each lookup is by id under the row's root
 * view and fails if the view is absent or of another type. unbind nulls all of them once.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeemedical;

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

    // The quoted field names only label the error raised when a view is missing.
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'monthTv'", TextView.class);
    target.baseValueTv = Utils.findRequiredViewAsType(source, R.id.tv_base_value, "field 'baseValueTv'", TextView.class);
    target.companyAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_company_amount, "field 'companyAmountTv'", TextView.class);
    target.personalAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_personal_amount, "field 'personalAmountTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'companyTv'", TextView.class);
    target.orgTv = Utils.findRequiredViewAsType(source, R.id.tv_org_info, "field 'orgTv'", TextView.class);
    // The two containers are bound as LinearLayout, so the layout must declare ll_company and
    // ll_jigou with that type.
    target.companyLl = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'companyLl'", LinearLayout.class);
    target.jigouLl = Utils.findRequiredViewAsType(source, R.id.ll_jigou, "field 'jigouLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDetailItem.VH target = this.target;
    // Clearing this.target first makes any later unbind throw, rather than clear an
    // already-cleared holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthTv = null;
    target.baseValueTv = null;
    target.companyAmountTv = null;
    target.personalAmountTv = null;
    target.dateTv = null;
    target.companyTv = null;
    target.orgTv = null;
    target.companyLl = null;
    target.jigouLl = null;
  }
}

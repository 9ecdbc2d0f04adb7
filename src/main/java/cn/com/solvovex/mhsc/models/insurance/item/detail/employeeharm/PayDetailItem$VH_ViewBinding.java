/*
 * Looks up the six TextViews and one LinearLayout of PayDetailItem.VH by id under the given root
 * and stores them in the holder; unbind drops all seven references and marks the binding as spent.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeeharm;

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

    // Ids and types must match the layout the holder was inflated from, or the lookup throws with
    // the quoted field description.
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'monthTv'", TextView.class);
    target.baseValueTv = Utils.findRequiredViewAsType(source, R.id.tv_base_value, "field 'baseValueTv'", TextView.class);
    target.companyAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_company_amount, "field 'companyAmountTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'companyTv'", TextView.class);
    target.orgTv = Utils.findRequiredViewAsType(source, R.id.tv_org_info, "field 'orgTv'", TextView.class);
    // companyLl is the container bindDataToView hides when neither flavor matches.
    target.companyLl = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'companyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDetailItem.VH target = this.target;
    // Only one unbind is allowed per binding; a repeat finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

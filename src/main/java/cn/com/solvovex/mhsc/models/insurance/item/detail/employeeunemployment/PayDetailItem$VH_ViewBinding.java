/*
 * Binds the eight view fields of the PayDetailItem.VH in this package to views in its inflated
 * row, and clears them in unbind. Seven of the fields are TextViews; companyLl is a LinearLayout
 * that PayDetailItem hides outside the zaoZhuang and taiAn flavors. Each lookup throws if its id
 * is missing or the view has another type. unbind clears the target before the fields, so a
 * repeated call throws.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeeunemployment;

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
    target.personalAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_personal_amount, "field 'personalAmountTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    // Here the field names differ from the ids tv_company_info and tv_org_info. The quoted text in
    // each lookup names the Java field, so an error for a missing view points to the field.
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'companyTv'", TextView.class);
    target.orgTv = Utils.findRequiredViewAsType(source, R.id.tv_org_info, "field 'orgTv'", TextView.class);
    target.companyLl = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'companyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDetailItem.VH target = this.target;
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
  }
}

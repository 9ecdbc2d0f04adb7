/*
 * Binds the seven views of an ELMPayDetailItem row holder to views looked up by id in the row
 * layout, and nulls them all on unbind. The constructor sets every field once. unbind clears both
 * the stored holder and its fields, so it may run only once.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.employeelargeamountmedical;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ELMPayDetailItem$VH_ViewBinding implements Unbinder {
  private ELMPayDetailItem.VH target;

  @UiThread
  public ELMPayDetailItem$VH_ViewBinding(ELMPayDetailItem.VH target, View source) {
    this.target = target;

    target.monthTv = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'monthTv'", TextView.class);
    target.baseValueTv = Utils.findRequiredViewAsType(source, R.id.tv_base_value, "field 'baseValueTv'", TextView.class);
    target.personalAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_personal_amount, "field 'personalAmountTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'companyTv'", TextView.class);
    target.orgTv = Utils.findRequiredViewAsType(source, R.id.tv_org_info, "field 'orgTv'", TextView.class);
    // The company block is looked up as a LinearLayout rather than a TextView, because the item
    // hides the whole block, label and values together.
    target.companyLl = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'companyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ELMPayDetailItem.VH target = this.target;
    // Calling unbind after the target was already cleared throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthTv = null;
    target.baseValueTv = null;
    target.personalAmountTv = null;
    target.dateTv = null;
    target.companyTv = null;
    target.orgTv = null;
    target.companyLl = null;
  }
}

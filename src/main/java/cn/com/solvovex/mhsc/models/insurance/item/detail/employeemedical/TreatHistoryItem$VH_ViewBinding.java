/*
 * Fills and clears the eight view fields of a TreatHistoryItem.VH: six TextViews, the detail
 * divider, and the detail layout that TreatHistoryItem shows and uses as a click target. Each
 * lookup is by id under the row's root view and fails when the view is absent. unbind nulls all
 * fields and may run only once.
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

public class TreatHistoryItem$VH_ViewBinding implements Unbinder {
  private TreatHistoryItem.VH target;

  @UiThread
  public TreatHistoryItem$VH_ViewBinding(TreatHistoryItem.VH target, View source) {
    this.target = target;

    target.allFeeTv = Utils.findRequiredViewAsType(source, R.id.tv_all_fee, "field 'allFeeTv'", TextView.class);
    target.selfTv = Utils.findRequiredViewAsType(source, R.id.tv_self, "field 'selfTv'", TextView.class);
    target.reimburseTv = Utils.findRequiredViewAsType(source, R.id.tv_reimburse, "field 'reimburseTv'", TextView.class);
    target.declareTv = Utils.findRequiredViewAsType(source, R.id.tv_declare_type, "field 'declareTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.hospitalTv = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'hospitalTv'", TextView.class);
    // The divider is looked up without a type cast and kept as a plain View, so any view type
    // under detail_divider is accepted.
    target.detailDivider = Utils.findRequiredView(source, R.id.detail_divider, "field 'detailDivider'");
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'detailLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreatHistoryItem.VH target = this.target;
    // A repeated unbind finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allFeeTv = null;
    target.selfTv = null;
    target.reimburseTv = null;
    target.declareTv = null;
    target.dateTv = null;
    target.hospitalTv = null;
    target.detailDivider = null;
    target.detailLayout = null;
  }
}

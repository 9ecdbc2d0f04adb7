/*
 * Finds the eight views of a TreatHistoryItem.VH row inside the given row view and assigns them to
 * the holder, then nulls them all in unbind. Binding must happen before bindDataToView or
 * clickTargetView read the fields, and unbind is allowed once per instance.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.residentmedical;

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
    // detailDivider is fetched as a plain View with findRequiredView because the holder declares
    // it as View, so no type check is done. It still throws if the id is absent.
    target.detailDivider = Utils.findRequiredView(source, R.id.detail_divider, "field 'detailDivider'");
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'detailLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreatHistoryItem.VH target = this.target;
    // Calling unbind a second time throws here because target was cleared by the first call.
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

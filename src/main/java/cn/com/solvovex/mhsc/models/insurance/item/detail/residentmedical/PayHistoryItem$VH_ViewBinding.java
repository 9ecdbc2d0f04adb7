/*
 * Looks up the six views a PayHistoryItem.VH row needs inside a row view, stores them on the
 * holder's fields, and clears them again in unbind. The constructor must run on the inflated row
 * before any code reads those fields, and each instance may be unbound only once.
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

public class PayHistoryItem$VH_ViewBinding implements Unbinder {
  private PayHistoryItem.VH target;

  @UiThread
  public PayHistoryItem$VH_ViewBinding(PayHistoryItem.VH target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row or the view has
    // another type, so the row layout must contain every id listed here.
    target.startDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'startDateTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
    target.declareTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_declare_type, "field 'declareTypeTv'", TextView.class);
    target.personTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_person_type, "field 'personTypeTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'detailLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayHistoryItem.VH target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing, which exposes
    // double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startDateTv = null;
    target.amountTv = null;
    target.declareTypeTv = null;
    target.personTypeTv = null;
    target.dateTv = null;
    target.detailLayout = null;
  }
}

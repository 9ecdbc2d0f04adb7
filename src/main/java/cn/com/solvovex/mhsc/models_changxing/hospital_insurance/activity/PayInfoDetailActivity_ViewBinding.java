/*
 * Connects PayInfoDetailActivity's title view and ten detail TextViews to the views with matching
 * ids in source, and nulls them again in unbind.
 */
package cn.com.solvovex.mhsc.models_changxing.hospital_insurance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PayInfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the bindings as already released.
   */
  private PayInfoDetailActivity target;

  @UiThread
  public PayInfoDetailActivity_ViewBinding(PayInfoDetailActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_pay_detail_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_detail_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_pay_detail_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_pay_detail_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_pay_detail_5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_pay_detail_6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_pay_detail_7, "field 'tv7'", TextView.class);
    // tv9 is bound before tv8 here, following the field order; each still gets its own id.
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv_pay_detail_9, "field 'tv9'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_pay_detail_8, "field 'tv8'", TextView.class);
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv_pay_detail_10, "field 'tv10'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayInfoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv9 = null;
    target.tv8 = null;
    target.tv10 = null;
  }
}

/*
 * Wires the views of HospitalizationPaymentDetailActivity into its fields. The constructor looks
 * up each view by id under the given source view and assigns it to the activity. unbind later sets
 * every one of those fields back to null. The constructor must run before unbind, and unbind
 * succeeds only once per binding instance.
 */
package cn.com.solvovex.mhsc.nymph.hospitalization.views.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class HospitalizationPaymentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private HospitalizationPaymentDetailActivity target;

  @UiThread
  public HospitalizationPaymentDetailActivity_ViewBinding(HospitalizationPaymentDetailActivity target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent from the layout or the view
    // is not of the given class. The quoted field name is used in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.pflPaymentDetailList = Utils.findRequiredViewAsType(source, R.id.pfl_payment_detail_list, "field 'pflPaymentDetailList'", PullToRefreshListView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalizationPaymentDetailActivity target = this.target;
    // Reading target into a local and nulling the field first makes any later unbind fail fast
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views of the layout it was bound to.
    target.ivBack = null;
    target.tvHospName = null;
    target.ivMenu = null;
    target.rlToolbar = null;
    target.pflPaymentDetailList = null;
    target.iv = null;
    target.tvNodata = null;
    target.txtNodata = null;
  }
}

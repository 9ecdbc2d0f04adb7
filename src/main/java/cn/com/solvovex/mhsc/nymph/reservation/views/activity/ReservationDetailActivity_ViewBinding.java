/*
 * Fills the view fields of a ReservationDetailActivity from its inflated layout and clears them on
 * unbind. The constructor resolves each field by resource id through Utils.findRequiredViewAsType,
 * and unbind nulls the same set. The fields are therefore usable only between construction and a
 * single unbind call.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ReservationDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind nulls it so that a repeated call can be detected.
   */
  private ReservationDetailActivity target;

  /**
   * Runs on the UI thread, and every id below must exist in source with a compatible type.
   * Otherwise findRequiredViewAsType throws IllegalStateException quoting the field name, and the
   * fields after the failing one stay unset.
   */
  @UiThread
  public ReservationDetailActivity_ViewBinding(ReservationDetailActivity target, View source) {
    this.target = target;

    // onCreate attaches its back-button click listener to this view, so it has to be bound before
    // that call.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvJzr = Utils.findRequiredViewAsType(source, R.id.tv_jzr, "field 'tvJzr'", TextView.class);
    target.tvJzks = Utils.findRequiredViewAsType(source, R.id.tv_jzks, "field 'tvJzks'", TextView.class);
    target.tvJzys = Utils.findRequiredViewAsType(source, R.id.tv_jzys, "field 'tvJzys'", TextView.class);
    target.tvCzlb = Utils.findRequiredViewAsType(source, R.id.tv_czlb, "field 'tvCzlb'", TextView.class);
    target.tvJzrq = Utils.findRequiredViewAsType(source, R.id.tv_jzrq, "field 'tvJzrq'", TextView.class);
    target.tvJzsd = Utils.findRequiredViewAsType(source, R.id.tv_jzsd, "field 'tvJzsd'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.llCost = Utils.findRequiredViewAsType(source, R.id.ll_cost, "field 'llCost'", LinearLayout.class);
    // btnQuery is required here, although the activity only hides it.
    target.btnQuery = Utils.findRequiredViewAsType(source, R.id.btn_query, "field 'btnQuery'", Button.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    target.tvCancelReserve = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reserve, "field 'tvCancelReserve'", TextView.class);
    target.llCancelReserve = Utils.findRequiredViewAsType(source, R.id.ll_cancel_reserve, "field 'llCancelReserve'", LinearLayout.class);
    target.llCancelorconfirm = Utils.findRequiredViewAsType(source, R.id.ll_cancelorconfirm, "field 'llCancelorconfirm'", LinearLayout.class);
    target.tvHasCancel = Utils.findRequiredViewAsType(source, R.id.tv_has_cancel, "field 'tvHasCancel'", TextView.class);
    // rlContent is looked up as a LinearLayout and txtNodata as a RelativeLayout. These match the
    // declared field types, not the prefixes of their names.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", RelativeLayout.class);
  }

  /**
   * Releases all views held through the activity's fields; any later access to them from the
   * activity sees null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReservationDetailActivity target = this.target;
    // Calling unbind twice fails here instead of nulling an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer references the activity.
    this.target = null;

    target.ivBack = null;
    target.tvLeft = null;
    target.tvHospName = null;
    target.ivMenu = null;
    target.tvMenu = null;
    target.rlToolbar = null;
    target.tvJzr = null;
    target.tvJzks = null;
    target.tvJzys = null;
    target.tvCzlb = null;
    target.tvJzrq = null;
    target.tvJzsd = null;
    target.tvCost = null;
    target.llCost = null;
    target.btnQuery = null;
    target.tvRegister = null;
    target.llRegister = null;
    target.tvCancelReserve = null;
    target.llCancelReserve = null;
    target.llCancelorconfirm = null;
    target.tvHasCancel = null;
    target.rlContent = null;
    target.iv = null;
    target.tvNodata = null;
    target.txtNodata = null;
  }
}

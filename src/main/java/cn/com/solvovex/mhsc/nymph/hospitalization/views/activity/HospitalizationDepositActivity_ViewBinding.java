/*
 * Connects HospitalizationDepositActivity's fourteen view fields to the views in its layout and
 * releases them again. The constructor looks up each id in the source view and casts the view to
 * the field's type. unbind clears its own target reference first and then nulls every field, so
 * the activity holds no views afterwards.
 */
package cn.com.solvovex.mhsc.nymph.hospitalization.views.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Holds the bound activity until unbind; a null target marks that the bindings were already
 * cleared.
 */
public class HospitalizationDepositActivity_ViewBinding implements Unbinder {
  private HospitalizationDepositActivity target;

  /**
   * Must run on the UI thread. Every lookup is required: Utils.findRequiredViewAsType fails when
   * an id is missing from source or the view has another type, and its message carries the quoted
   * field name.
   */
  @UiThread
  public HospitalizationDepositActivity_ViewBinding(HospitalizationDepositActivity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvAllCost = Utils.findRequiredViewAsType(source, R.id.tv_all_cost, "field 'tvAllCost'", TextView.class);
    target.pflPaymentDetailList = Utils.findRequiredViewAsType(source, R.id.pfl_payment_detail_list, "field 'pflPaymentDetailList'", PullToRefreshListView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", RelativeLayout.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.etPay = Utils.findRequiredViewAsType(source, R.id.et_pay, "field 'etPay'", EditText.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.llBottomPay = Utils.findRequiredViewAsType(source, R.id.ll_bottom_pay, "field 'llBottomPay'", LinearLayout.class);
  }

  /**
   * Overrides of this method must call through to it, as CallSuper requires. A second call throws
   * IllegalStateException, because the first call set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    HospitalizationDepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHospName = null;
    target.ivMenu = null;
    target.rlToolbar = null;
    target.tvAllCost = null;
    target.pflPaymentDetailList = null;
    target.llBottom = null;
    target.iv = null;
    target.tvNodata = null;
    target.txtNodata = null;
    target.btnPay = null;
    target.etPay = null;
    target.llHeader = null;
    target.llBottomPay = null;
  }
}

/*
 * Binds the failed-result fragment's eleven view fields from its layout and clears them again. The
 * constructor fills each field by id with a type check, and unbind, allowed once, clears the
 * stored target and then nulls every field.
 */
package cn.com.solvovex.mhsc.nymph.payment.views.fragment;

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
import cn.com.solvovex.mhsc.view.customview.StatusView;

public class PaymentHospInnerFailedFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind.
   */
  private PaymentHospInnerFailedFragment target;

  /**
   * Each lookup throws IllegalStateException naming the field, as in field 'statusView', when the
   * id is missing from source or the view has a different class.
   */
  @UiThread
  public PaymentHospInnerFailedFragment_ViewBinding(PaymentHospInnerFailedFragment target,
      View source) {
    this.target = target;

    // R.id.imageView is requested as StatusView, the custom class the field declares, so a plain
    // ImageView under that id fails this check.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'statusView'", StatusView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.llFrame = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'llFrame'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", LinearLayout.class);
    target.confirmBt = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'confirmBt'", Button.class);
  }

  /**
   * A second call throws because target is already null; PaymentHospInnerFailedFragment avoids
   * that by nulling its Unbinder after use.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaymentHospInnerFailedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the fragment's references to the destroyed view tree.
    target.statusView = null;
    target.ivBack = null;
    target.tvHospName = null;
    target.ivMenu = null;
    target.rlToolbar = null;
    target.txtDesc = null;
    target.llFrame = null;
    target.iv = null;
    target.tvTxt = null;
    target.txtNodata = null;
    target.confirmBt = null;
  }
}

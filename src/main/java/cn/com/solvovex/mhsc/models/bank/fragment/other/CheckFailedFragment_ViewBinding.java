/*
 * Connects CheckFailedFragment to its inflated layout through ButterKnife's Unbinder contract. The
 * constructor looks up each of the fragment's 22 annotated views in source by its id and stores it
 * in the matching field. unbind sets all of those fields back to null, and it can only be called
 * once.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CheckFailedFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until unbind runs. A null value here marks the binding as already
   * cleared.
   */
  private CheckFailedFragment target;

  @UiThread
  public CheckFailedFragment_ViewBinding(CheckFailedFragment target, View source) {
    this.target = target;

    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirmBtn'", Button.class);
    target.txt_order_id = Utils.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txt_order_id'", TextView.class);
    target.txt_money = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txt_money'", TextView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_type = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txt_type'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.txtPaySuccessTip = Utils.findRequiredViewAsType(source, R.id.txt_pay_success_tip, "field 'txtPaySuccessTip'", TextView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.txtIdCard = Utils.findRequiredViewAsType(source, R.id.txt_idCard, "field 'txtIdCard'", TextView.class);
    target.txtTypeLabel = Utils.findRequiredViewAsType(source, R.id.txt_type_label, "field 'txtTypeLabel'", TextView.class);
    target.rlayoutJfrylb = Utils.findRequiredViewAsType(source, R.id.rlayout_jfrylb, "field 'rlayoutJfrylb'", RelativeLayout.class);
    target.rlayoutJfnd = Utils.findRequiredViewAsType(source, R.id.rlayout_jfnd, "field 'rlayoutJfnd'", RelativeLayout.class);
    target.txtDwmc = Utils.findRequiredViewAsType(source, R.id.txt_dwmc, "field 'txtDwmc'", TextView.class);
    target.rlayoutDwmc = Utils.findRequiredViewAsType(source, R.id.rlayout_dwmc, "field 'rlayoutDwmc'", RelativeLayout.class);
    target.txtDwbh = Utils.findRequiredViewAsType(source, R.id.txt_dwbh, "field 'txtDwbh'", TextView.class);
    target.rlayoutDwbh = Utils.findRequiredViewAsType(source, R.id.rlayout_dwbh, "field 'rlayoutDwbh'", RelativeLayout.class);
    target.txtJfzzny = Utils.findRequiredViewAsType(source, R.id.txt_jfzzny, "field 'txtJfzzny'", TextView.class);
    target.rlayoutJfzzny = Utils.findRequiredViewAsType(source, R.id.rlayout_jfzzny, "field 'rlayoutJfzzny'", RelativeLayout.class);
    target.txtOrderType = Utils.findRequiredViewAsType(source, R.id.txt_order_type, "field 'txtOrderType'", TextView.class);
    target.rlayoutName = Utils.findRequiredViewAsType(source, R.id.rlayout_name, "field 'rlayoutName'", RelativeLayout.class);
    target.rlayoutIdcard = Utils.findRequiredViewAsType(source, R.id.rlayout_idcard, "field 'rlayoutIdcard'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckFailedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment holds no references to its views, which is what its null
    // checks on txt_type and confirmBtn rely on.
    target.confirmBtn = null;
    target.txt_order_id = null;
    target.txt_money = null;
    target.txt_name = null;
    target.txt_date = null;
    target.txt_type = null;
    target.labelToolbarCenter = null;
    target.txtPaySuccessTip = null;
    target.ivHome = null;
    target.txtIdCard = null;
    target.txtTypeLabel = null;
    target.rlayoutJfrylb = null;
    target.rlayoutJfnd = null;
    target.txtDwmc = null;
    target.rlayoutDwmc = null;
    target.txtDwbh = null;
    target.rlayoutDwbh = null;
    target.txtJfzzny = null;
    target.rlayoutJfzzny = null;
    target.txtOrderType = null;
    target.rlayoutName = null;
    target.rlayoutIdcard = null;
  }
}

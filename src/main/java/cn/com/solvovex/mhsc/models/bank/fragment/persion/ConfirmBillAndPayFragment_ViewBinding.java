/*
 * Binds the views of a ConfirmBillAndPayFragment layout into that fragment's fields, and clears
 * those fields again later. The constructor looks up each view by resource ID under the given root
 * view and casts it to the field's widget type. A layout that lacks one of these IDs therefore
 * fails when binding, not when the view is first used. unbind() drops the back-reference and every
 * field, and it may run only once.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.persion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ConfirmBillAndPayFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); unbind() treats null here as a sign that it
   * has already run.
   */
  private ConfirmBillAndPayFragment target;

  @UiThread
  public ConfirmBillAndPayFragment_ViewBinding(ConfirmBillAndPayFragment target, View source) {
    this.target = target;

    // Each lookup searches the view tree under source, and the quoted string only labels the field
    // in the error raised when the ID is absent or has another widget type.
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", TextView.class);
    target.item_contioner = Utils.findRequiredViewAsType(source, R.id.item_contioner, "field 'item_contioner'", LinearLayout.class);
    target.btn_confirm_and_pay = Utils.findRequiredViewAsType(source, R.id.btn_confirm_and_pay, "field 'btn_confirm_and_pay'", Button.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_id = Utils.findRequiredViewAsType(source, R.id.txt_id, "field 'txt_id'", TextView.class);
    target.label_toolbar_center = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'label_toolbar_center'", TextView.class);
      target.txt_selected_level = Utils.findRequiredViewAsType(source, R.id.txt_selected_level, "field 'txt_selected_level'", TextView.class);
      target.txt_personal_amount = Utils.findRequiredViewAsType(source, R.id.txt_personal_amount, "field 'txt_personal_amount'", TextView.class);
      target.txt_selected_county_allowance = Utils.findRequiredViewAsType(source, R.id.txt_org_allowance, "field 'txt_selected_county_allowance'", TextView.class);
      target.txt_org_allowance = Utils.findRequiredViewAsType(source, R.id.txt_selected_county_allowance, "field 'txt_org_allowance'", TextView.class);
      target.txt_municipality_allowance = Utils.findRequiredViewAsType(source, R.id.txt_municipality_allowance, "field 'txt_municipality_allowance'", TextView.class);

      target.tipTv= Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'tipTv'", TextView.class);
      target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", LinearLayout.class);
      target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmBillAndPayFragment target = this.target;
    // Clearing this.target before the fields are nulled makes any second unbind() fail fast here
    // instead of touching a detached fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree while the fragment
    // instance itself lives on.
    target.iv_home = null;
    target.item_contioner = null;
    target.btn_confirm_and_pay = null;
    target.txt_name = null;
    target.txt_id = null;
    target.label_toolbar_center = null;
      target.txt_selected_level = null;
      target.txt_personal_amount = null;
      target.txt_selected_county_allowance = null;
      target.txt_org_allowance = null;
      target.txt_municipality_allowance = null;
      target.tipTv= null;
      target.tipLayout = null;
      target.ivCancle = null;
  }
}

/*
 * Assigns each @BindView field of the fragment from the inflated view by its id, and clears all of
 * them again on unbind.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.custodian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ScrollNestedListView;

/**
 * One instance serves one fragment view; the fragment keeps it as its Unbinder.
 */
public class TrusteeConfirmAndPayNoBaseFragment_ViewBinding implements Unbinder {
  private TrusteeConfirmAndPayNoBaseFragment target;

  @UiThread
  public TrusteeConfirmAndPayNoBaseFragment_ViewBinding(TrusteeConfirmAndPayNoBaseFragment target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the quoted field name appears in
    // that error.
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_details, "field 'listView'", ScrollNestedListView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_id_number = Utils.findRequiredViewAsType(source, R.id.txt_id_number, "field 'txt_id_number'", TextView.class);
    target.txt_baseValue = Utils.findRequiredViewAsType(source, R.id.txt_base_value, "field 'txt_baseValue'", TextView.class);
    target.txt_money = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txt_money'", TextView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", LinearLayout.class);
    target.previousTv = Utils.findRequiredViewAsType(source, R.id.tv_previous, "field 'previousTv'", TextView.class);
    target.countLl = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'countLl'", LinearLayout.class);
    target.txtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrusteeConfirmAndPayNoBaseFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null keeps the fragment from holding views after its view is
    // destroyed, which is why the fragment's callbacks check btn_pay.
    target.btn_pay = null;
    target.listView = null;
    target.txt_name = null;
    target.txt_id_number = null;
    target.txt_baseValue = null;
    target.txt_money = null;
    target.tipLayout = null;
    target.previousTv = null;
    target.countLl = null;
    target.txtTip = null;
  }
}

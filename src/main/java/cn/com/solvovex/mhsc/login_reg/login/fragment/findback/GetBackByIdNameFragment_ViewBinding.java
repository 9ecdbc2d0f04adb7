/*
 * Binds the find-back fragment's views. The constructor looks up each required view by id in the
 * inflated layout and assigns it, with its type, to the matching fragment field; unbind nulls
 * those fields and the target. The quoted field names are used to describe the failure when a view
 * is missing or has the wrong type. unbind can run once; a second call throws
 * IllegalStateException because the target is already null.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.findback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class GetBackByIdNameFragment_ViewBinding implements Unbinder {
  private GetBackByIdNameFragment target;

  @UiThread
  public GetBackByIdNameFragment_ViewBinding(GetBackByIdNameFragment target, View source) {
    this.target = target;

    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.llayoutChoseCity = Utils.findRequiredViewAsType(source, R.id.llayout_chose_city, "field 'llayoutChoseCity'", LinearLayout.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'etIdCard'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tipTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'idTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetBackByIdNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the check above, so the fields are
    // never nulled twice.
    this.target = null;

    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancle = null;
    target.txtCity = null;
    target.llayoutChoseCity = null;
    target.etIdCard = null;
    target.etName = null;
    target.btnNext = null;
    target.tipTv = null;
    target.idTv = null;
  }
}

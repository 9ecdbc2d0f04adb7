/*
 * Implements ButterKnife's Unbinder for BinZhouTGBasicInfoFragment. The constructor finds eleven
 * views in the given root, one Button and ten TextViews, and assigns them to the fragment's
 * package-private fields. unbind sets the same eleven fields to null. An instance can be unbound
 * once; a second call throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models_binzhou.bank.personal_pay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BinZhouTGBasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound; null afterwards, which is how a repeated unbind is detected.
   */
  private BinZhouTGBasicInfoFragment target;

  @UiThread
  public BinZhouTGBasicInfoFragment_ViewBinding(BinZhouTGBasicInfoFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the layout lacks the id or the view is not
    // of the given type.
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_id_number = Utils.findRequiredViewAsType(source, R.id.txt_id_number, "field 'txt_id_number'", TextView.class);
    target.txt_sex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txt_sex'", TextView.class);
    target.txt_birthday = Utils.findRequiredViewAsType(source, R.id.txt_birthday, "field 'txt_birthday'", TextView.class);
    target.txt_category = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txt_category'", TextView.class);
    target.txt_company = Utils.findRequiredViewAsType(source, R.id.txt_company, "field 'txt_company'", TextView.class);
    target.txt_job_type = Utils.findRequiredViewAsType(source, R.id.txt_job_type, "field 'txt_job_type'", TextView.class);
    target.label_toolbar_center = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'label_toolbar_center'", TextView.class);
    // iv_home and iv_cancle are looked up as TextView, so the layout must supply
    // TextView-compatible views at those ids.
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", TextView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BinZhouTGBasicInfoFragment target = this.target;
    // The fragment clears its unbinder reference after the first call, so this exception is not
    // reached from its onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what the fragment's null checks on txt_name and iv_cancle rely on to
    // detect that the view has been torn down.
    target.btn_next_step = null;
    target.txt_name = null;
    target.txt_id_number = null;
    target.txt_sex = null;
    target.txt_birthday = null;
    target.txt_category = null;
    target.txt_company = null;
    target.txt_job_type = null;
    target.label_toolbar_center = null;
    target.iv_home = null;
    target.iv_cancle = null;
  }
}

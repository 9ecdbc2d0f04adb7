/*
 * Connects AddEmergencyActivity's view fields to the inflated layout and later releases them. The
 * constructor looks up each id in source and casts the view to the field's type. A missing view or
 * a wrong type makes ButterKnife throw, and the message names the field. unbind works only once.
 */
package cn.com.solvovex.mhsc.models_rizhao.emergency.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AddEmergencyActivity_ViewBinding implements Unbinder {
  private AddEmergencyActivity target;

  @UiThread
  public AddEmergencyActivity_ViewBinding(AddEmergencyActivity target, View source) {
    this.target = target;

    // tv_title is bound to the toolbar's center label, whose id does not follow the field name.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tv_title'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tv_hospital_name = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tv_hospital_name'", TextView.class);
    target.et_hospital_real_name = Utils.findRequiredViewAsType(source, R.id.et_hospital_real_name, "field 'et_hospital_real_name'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tv_sfzhm = Utils.findRequiredViewAsType(source, R.id.tv_sfzhm, "field 'tv_sfzhm'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEmergencyActivity target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on its views, so they can be collected along
    // with the layout.
    target.tv_title = null;
    target.et_phone = null;
    target.et_address = null;
    target.et_remark = null;
    target.tv_hospital_name = null;
    target.et_hospital_real_name = null;
    target.tv_submit = null;
    target.tv_sfzhm = null;
    target.tv_name = null;
    target.tv_sex = null;
  }
}

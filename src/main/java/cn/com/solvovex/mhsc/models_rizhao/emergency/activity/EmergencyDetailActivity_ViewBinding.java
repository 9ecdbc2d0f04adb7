/*
 * Connects EmergencyDetailActivity's view fields to the inflated layout and releases them in
 * unbind. Each lookup finds the id in source and casts the view to TextView. ButterKnife throws,
 * naming the field, when a view is missing or has another type. unbind clears target first, so a
 * second call throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models_rizhao.emergency.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class EmergencyDetailActivity_ViewBinding implements Unbinder {
  private EmergencyDetailActivity target;

  @UiThread
  public EmergencyDetailActivity_ViewBinding(EmergencyDetailActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tv_title'", TextView.class);
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    target.tv_medical_type = Utils.findRequiredViewAsType(source, R.id.tv_medical_type, "field 'tv_medical_type'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    // The et_ fields are cast to TextView to match their declarations; an EditText in the layout
    // would also pass, since it is a TextView.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", TextView.class);
    target.tv_hospital_name = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tv_hospital_name'", TextView.class);
    target.et_hospital_real_name = Utils.findRequiredViewAsType(source, R.id.et_hospital_real_name, "field 'et_hospital_real_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to the views once the layout is
    // gone.
    target.tv_title = null;
    target.tv_start_date = null;
    target.tv_medical_type = null;
    target.tv_area = null;
    target.et_phone = null;
    target.et_address = null;
    target.et_remark = null;
    target.tv_hospital_name = null;
    target.et_hospital_real_name = null;
  }
}

/*
 * ButterKnife-style binder that fills the @BindView fields of a FillInfoActivity from a view tree
 * and clears them again.
 */
package cn.com.solvovex.mhsc.models.life_identify.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class FillInfoActivity_ViewBinding implements Unbinder {
  private FillInfoActivity target;

  @UiThread
  public FillInfoActivity_ViewBinding(FillInfoActivity target, View source) {
    this.target = target;

    target.txt_reg_select_area = Utils.findRequiredViewAsType(source, R.id.txt_reg_select_area, "field 'txt_reg_select_area'", TextView.class);
    target.txt_reg_street = Utils.findRequiredViewAsType(source, R.id.txt_reg_street, "field 'txt_reg_street'", EditText.class);
    target.txt_reg_road = Utils.findRequiredViewAsType(source, R.id.txt_reg_road, "field 'txt_reg_road'", EditText.class);
    target.txt_reg_house = Utils.findRequiredViewAsType(source, R.id.txt_reg_house, "field 'txt_reg_house'", EditText.class);
    target.txt_live_select_area = Utils.findRequiredViewAsType(source, R.id.txt_live_select_area, "field 'txt_live_select_area'", TextView.class);
    target.txt_live_street = Utils.findRequiredViewAsType(source, R.id.txt_live_street, "field 'txt_live_street'", EditText.class);
    target.txt_live_road = Utils.findRequiredViewAsType(source, R.id.txt_live_road, "field 'txt_live_road'", EditText.class);
    target.txt_live_house = Utils.findRequiredViewAsType(source, R.id.txt_live_house, "field 'txt_live_house'", EditText.class);
    target.txt_phone_number = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'txt_phone_number'", EditText.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_reg_select_area = null;
    target.txt_reg_street = null;
    target.txt_reg_road = null;
    target.txt_reg_house = null;
    target.txt_live_select_area = null;
    target.txt_live_street = null;
    target.txt_live_road = null;
    target.txt_live_house = null;
    target.txt_phone_number = null;
    target.btn_next = null;
  }
}

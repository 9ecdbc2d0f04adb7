/*
 * Binds MyResident1Activity371721's view fields to views inside its inflated layout and later
 * releases them. The constructor searches the root view for 24 ids, type-checks each view and
 * stores it in the activity field listed with it. unbind, which can run only once, nulls those
 * same 24 fields. Between those calls the fields refer to live views.
 */
package cn.com.solvovex.mhsc.models.personal_interests.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MyResident1Activity371721_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value tells unbind that the bindings
   * were already cleared.
   */
  private MyResident1Activity371721 target;

  @UiThread
  public MyResident1Activity371721_ViewBinding(MyResident1Activity371721 target, View source) {
    this.target = target;

    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.llayout_cbrq = Utils.findRequiredViewAsType(source, R.id.llayout_cbrq, "field 'llayout_cbrq'", LinearLayout.class);
    // R.id.toolbar has to resolve to the support v7 Toolbar type this field is declared with.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", RadioButton.class);
    // The group is bound in addition to rb1 to rb4, which are looked up separately by rb_1 through
    // rb_4.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // Several fields are named differently from their ids, for example timeTxt for txt_time and
    // interruptTxt for txt_interrupt; the quoted field name is what appears in a lookup failure
    // message.
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'timeTxt'", TextView.class);
    target.txt_type = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txt_type'", TextView.class);
    target.interruptTxt = Utils.findRequiredViewAsType(source, R.id.txt_interrupt, "field 'interruptTxt'", TextView.class);
    target.monthSumTxt = Utils.findRequiredViewAsType(source, R.id.txt_month_sum, "field 'monthSumTxt'", TextView.class);
    target.feeTxt = Utils.findRequiredViewAsType(source, R.id.txt_fee, "field 'feeTxt'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtBirthday = Utils.findRequiredViewAsType(source, R.id.txt_birthday, "field 'txtBirthday'", TextView.class);
    target.txtSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txtSex'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txt_provide_status = Utils.findRequiredViewAsType(source, R.id.txt_provide_status, "field 'txt_provide_status'", TextView.class);
    target.txtOrg = Utils.findRequiredViewAsType(source, R.id.txt_org, "field 'txtOrg'", TextView.class);
    target.llayout_type = Utils.findRequiredViewAsType(source, R.id.llayout_type, "field 'llayout_type'", LinearLayout.class);
    target.llayout_status = Utils.findRequiredViewAsType(source, R.id.llayout_status, "field 'llayout_status'", LinearLayout.class);
    target.llayout_provide_status = Utils.findRequiredViewAsType(source, R.id.llayout_provide_status, "field 'llayout_provide_status'", LinearLayout.class);
    target.llayout_fragment_container = Utils.findRequiredViewAsType(source, R.id.llayout_fragment_container, "field 'llayout_fragment_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taken into a local before this.target is cleared, so the field resets below still have an
    // object to write to.
    MyResident1Activity371721 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to any of its bound views.
    target.labelToolbarCenter = null;
    target.llayout_cbrq = null;
    target.toolbar = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.radioGroup = null;
    target.timeTxt = null;
    target.txt_type = null;
    target.interruptTxt = null;
    target.monthSumTxt = null;
    target.feeTxt = null;
    target.txtName = null;
    target.txtBirthday = null;
    target.txtSex = null;
    target.txtStatus = null;
    target.txtDate = null;
    target.txt_provide_status = null;
    target.txtOrg = null;
    target.llayout_type = null;
    target.llayout_status = null;
    target.llayout_provide_status = null;
    target.llayout_fragment_container = null;
  }
}

/*
 * Looks up the views of a SelectInsuredInformationActivity screen by resource id and assigns them
 * to the activity's fields, then clears them again on unbind(). The constructor does all the
 * assignments in one pass over the given root view. unbind() nulls exactly the same fields and may
 * be called only once per instance.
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

public class SelectInsuredInformationActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind() runs. A null value means the bindings are already gone.
   */
  private SelectInsuredInformationActivity target;

  /**
   * Runs on the UI thread. Every id below is required, so a layout that lacks one of them makes
   * construction throw before the activity can use any field.
   */
  @UiThread
  public SelectInsuredInformationActivity_ViewBinding(SelectInsuredInformationActivity target, View source) {
    this.target = target;

    // If the view is absent or of another class, the lookup throws, and the quoted field name
    // appears in the error message.
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.llayout_cbrq = Utils.findRequiredViewAsType(source, R.id.llayout_cbrq, "field 'llayout_cbrq'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Binds the four radio buttons one by one, then their RadioGroup. Both the buttons and the
    // group are kept as separate fields.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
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
    // This is the last binding for this variant. Unlike the 3701 screen, it has no group or
    // no-data views.
    target.llayout_fragment_container = Utils.findRequiredViewAsType(source, R.id.llayout_fragment_container, "field 'llayout_fragment_container'", LinearLayout.class);
  }

  /**
   * Overrides must call super, or these fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectInsuredInformationActivity target = this.target;
    // Repeat calls throw here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first turns any later unbind() call into the exception above.
    this.target = null;

    // Adding a new binding in the constructor needs a matching null assignment in this list.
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

/*
 * Connects a layout's views to the matching fields of a SelectInsuredInformationActivity3701 and
 * later lets them go. The constructor looks up each view by resource id in the given root view,
 * checks its type and stores it in the activity's field. unbind() then sets those same fields back
 * to null. A binding can be cleared only once, and each field set in the constructor must also be
 * nulled in unbind().
 */
package cn.com.solvovex.mhsc.models.personal_interests.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SelectInsuredInformationActivity3701_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(). Its null state also records that the bindings have already
   * been cleared.
   */
  private SelectInsuredInformationActivity3701 target;

  /**
   * Must run on the UI thread. It expects `source` to contain every id listed below, because each
   * lookup is a required one.
   */
  @UiThread
  public SelectInsuredInformationActivity3701_ViewBinding(SelectInsuredInformationActivity3701 target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has a different class.
    // The quoted text names the field in that error message, so keep it in step when renaming the
    // field.
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.llayout_cbrq = Utils.findRequiredViewAsType(source, R.id.llayout_cbrq, "field 'llayout_cbrq'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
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
    target.llayout_fragment_container = Utils.findRequiredViewAsType(source, R.id.llayout_fragment_container, "field 'llayout_fragment_container'", LinearLayout.class);
    // This field name differs from its id (llayout_group), and several later ones do too
    // (layout_no_data, llayout_group_parent, iv). Match them by id, not by name, when editing the
    // layout.
    target.layout_group = Utils.findRequiredViewAsType(source, R.id.llayout_group, "field 'layout_group'", LinearLayout.class);
    // The rest of the lookups, down to the end of the constructor, are specific to this screen's
    // variant: the group section and the no-data view with its icon and text.
    target.noData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'noData'", RelativeLayout.class);
    target.ll_groupP = Utils.findRequiredViewAsType(source, R.id.llayout_group_parent, "field 'll_groupP'", LinearLayout.class);
    target.mIv_nodata = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv_nodata'", ImageView.class);
    target.mTv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTv_nodata'", TextView.class);
  }

  /**
   * Subclasses that override this must call super so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectInsuredInformationActivity3701 target = this.target;
    // A second call ends here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the activity is no longer held
    // through this object.
    this.target = null;

    // From here on, any code in the activity that reads these fields gets null rather than a stale
    // view.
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
    target.layout_group = null;
    target.noData = null;
    target.ll_groupP = null;
    target.mIv_nodata = null;
    target.mTv_nodata = null;
  }
}

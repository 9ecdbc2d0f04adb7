/*
 * Wires thirty views of AdvertisesActivity's layout into its fields by id and releases them again
 * on unbind. The constructor is marked for the UI thread and takes the inflated layout as source.
 * Each lookup throws an exception naming the field if the id is absent or the view has a different
 * type. unbind nulls the same thirty fields and leaves target null, so one instance serves a
 * single bind and unbind cycle.
 */
package cn.com.solvovex.mhsc.models.advertises_search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AdvertisesActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null is how unbind detects that bindings were
   * already cleared.
   */
  private AdvertisesActivity target;

  @UiThread
  public AdvertisesActivity_ViewBinding(AdvertisesActivity target, View source) {
    this.target = target;

    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
    // cityNameEt is bound with the Spinner class, so the view under sp_city_name must be a Spinner
    // and code using the field works with Spinner methods.
    target.cityNameEt = Utils.findRequiredViewAsType(source, R.id.sp_city_name, "field 'cityNameEt'", Spinner.class);
    target.descEd = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'descEd'", EditText.class);
    target.txt_city_name = Utils.findRequiredViewAsType(source, R.id.txt_city_name, "field 'txt_city_name'", TextView.class);
    target.txt_type = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txt_type'", TextView.class);
    // et_money_range is typed TextView; findRequiredViewAsType casts to the given class, so the
    // layout may use a TextView or any subclass such as EditText under this id.
    target.et_money_range = Utils.findRequiredViewAsType(source, R.id.et_money_range, "field 'et_money_range'", TextView.class);
    target.txt_gzdd = Utils.findRequiredViewAsType(source, R.id.txt_gzdd, "field 'txt_gzdd'", TextView.class);
    target.txt_xl = Utils.findRequiredViewAsType(source, R.id.txt_xl, "field 'txt_xl'", TextView.class);
    target.txt_degree_name = Utils.findRequiredViewAsType(source, R.id.txt_degree_name, "field 'txt_degree_name'", TextView.class);
    // typeEt, startTimeEt and stopTimeEt are typed TextView, while descEd, upMoneyEt and
    // downMoneyEt are EditText, so only the latter three offer EditText methods through their
    // field types.
    target.typeEt = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'typeEt'", TextView.class);
    target.startTimeEt = Utils.findRequiredViewAsType(source, R.id.et_start_time, "field 'startTimeEt'", TextView.class);
    target.stopTimeEt = Utils.findRequiredViewAsType(source, R.id.et_stop_time, "field 'stopTimeEt'", TextView.class);
    target.upMoneyEt = Utils.findRequiredViewAsType(source, R.id.et_up_money, "field 'upMoneyEt'", EditText.class);
    target.downMoneyEt = Utils.findRequiredViewAsType(source, R.id.et_down_money, "field 'downMoneyEt'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'searchBtn'", Button.class);
    // Apart from spDegreeName, every view bound from here through llayout_info_data is cast to
    // RelativeLayout, so the layout must use RelativeLayout or a subclass for each of these ids or
    // binding throws.
    target.start_date_layout = Utils.findRequiredViewAsType(source, R.id.rrlayout_start_date, "field 'start_date_layout'", RelativeLayout.class);
    target.end_date_layout = Utils.findRequiredViewAsType(source, R.id.rrlayout_end_date, "field 'end_date_layout'", RelativeLayout.class);
    // spDegreeName is the second Spinner field alongside cityNameEt.
    target.spDegreeName = Utils.findRequiredViewAsType(source, R.id.sp_degree_name, "field 'spDegreeName'", Spinner.class);
    target.llayoutWorkAddress = Utils.findRequiredViewAsType(source, R.id.llayout_work_address, "field 'llayoutWorkAddress'", RelativeLayout.class);
    target.llayoutWorkType = Utils.findRequiredViewAsType(source, R.id.llayout_work_type, "field 'llayoutWorkType'", RelativeLayout.class);
    target.llayoutPayLevel = Utils.findRequiredViewAsType(source, R.id.llayout_pay_level, "field 'llayoutPayLevel'", RelativeLayout.class);
    target.llayoutXlLevel = Utils.findRequiredViewAsType(source, R.id.llayout_xl_level, "field 'llayoutXlLevel'", RelativeLayout.class);
    target.llayout_work_years = Utils.findRequiredViewAsType(source, R.id.llayout_work_years, "field 'llayout_work_years'", RelativeLayout.class);
    target.llayout_salary_level = Utils.findRequiredViewAsType(source, R.id.llayout_salary_level, "field 'llayout_salary_level'", RelativeLayout.class);
    target.llayout_info_data = Utils.findRequiredViewAsType(source, R.id.llayout_info_data, "field 'llayout_info_data'", RelativeLayout.class);
    target.txt_info_data = Utils.findRequiredViewAsType(source, R.id.txt_info_data, "field 'txt_info_data'", TextView.class);
    target.tv_years = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tv_years'", TextView.class);
    target.txt_salary = Utils.findRequiredViewAsType(source, R.id.txt_salary, "field 'txt_salary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisesActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor set, in the same order, so the activity keeps no
    // view references; a field added to the constructor needs a matching line here.
    target.labelToolbarCenter = null;
    target.toolbar = null;
    target.backIv = null;
    target.cityNameEt = null;
    target.descEd = null;
    target.txt_city_name = null;
    target.txt_type = null;
    target.et_money_range = null;
    target.txt_gzdd = null;
    target.txt_xl = null;
    target.txt_degree_name = null;
    target.typeEt = null;
    target.startTimeEt = null;
    target.stopTimeEt = null;
    target.upMoneyEt = null;
    target.downMoneyEt = null;
    target.searchBtn = null;
    target.start_date_layout = null;
    target.end_date_layout = null;
    target.spDegreeName = null;
    target.llayoutWorkAddress = null;
    target.llayoutWorkType = null;
    target.llayoutPayLevel = null;
    target.llayoutXlLevel = null;
    target.llayout_work_years = null;
    target.llayout_salary_level = null;
    target.llayout_info_data = null;
    target.txt_info_data = null;
    target.tv_years = null;
    target.txt_salary = null;
  }
}

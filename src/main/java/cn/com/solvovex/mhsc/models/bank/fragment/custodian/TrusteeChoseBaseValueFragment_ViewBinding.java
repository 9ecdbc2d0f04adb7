/*
 * Connects the fragment's view fields to views in its inflated layout and clears them again later.
 * The constructor looks up each field's view by resource ID in source, checks that it exists and
 * has the field's type, and assigns it. unbind nulls the same fields so the fragment no longer
 * holds those views. ButterKnife.bind(this, view) in the fragment's onCreateView is what creates
 * it, so the layout must contain every listed ID.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.custodian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TrusteeChoseBaseValueFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets this to null, which marks the binding as
   * spent.
   */
  private TrusteeChoseBaseValueFragment target;

  @UiThread
  public TrusteeChoseBaseValueFragment_ViewBinding(TrusteeChoseBaseValueFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an ID is missing from source or the
    // view has the wrong type. The quoted field name appears only in that message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_base_value, "field 'listView'", ListView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_date_range = Utils.findRequiredViewAsType(source, R.id.txt_date_range, "field 'txt_date_range'", TextView.class);
    target.txt_base_value = Utils.findRequiredViewAsType(source, R.id.txt_base_value, "field 'txt_base_value'", TextView.class);
    target.txt_ratios = Utils.findRequiredViewAsType(source, R.id.txt_category_ratio, "field 'txt_ratios'", TextView.class);
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.txt_tip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txt_tip'", TextView.class);
    target.rangeLl = Utils.findRequiredViewAsType(source, R.id.ll_range, "field 'rangeLl'", LinearLayout.class);
    target.ratioLl = Utils.findRequiredViewAsType(source, R.id.ll_ratio, "field 'ratioLl'", LinearLayout.class);
    target.ll_start_date = Utils.findRequiredViewAsType(source, R.id.ll_start_date, "field 'll_start_date'", LinearLayout.class);
    target.ll_start_calendar = Utils.findRequiredViewAsType(source, R.id.ll_start_calendar, "field 'll_start_calendar'", LinearLayout.class);
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    target.ll_end_date = Utils.findRequiredViewAsType(source, R.id.ll_end_date, "field 'll_end_date'", LinearLayout.class);
    target.ll_end_calendar = Utils.findRequiredViewAsType(source, R.id.ll_end_calendar, "field 'll_end_calendar'", LinearLayout.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrusteeChoseBaseValueFragment target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.txt_name = null;
    target.txt_date_range = null;
    target.txt_base_value = null;
    target.txt_ratios = null;
    target.btn_next_step = null;
    target.txt_tip = null;
    target.rangeLl = null;
    target.ratioLl = null;
    target.ll_start_date = null;
    target.ll_start_calendar = null;
    target.tv_start_date = null;
    target.ll_end_date = null;
    target.ll_end_calendar = null;
    target.tv_end_date = null;
  }
}

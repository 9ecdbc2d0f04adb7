/*
 * Binds thirteen views from an inflated layout onto fields of a FillInfoFragment, and clears them
 * again later. The constructor looks up each view by resource id in the source view, checks its
 * type and writes it into the matching field. unbind nulls those same fields and drops the
 * fragment reference, so each binding can be released exactly once.
 */
package cn.com.solvovex.mhsc.models.life_identify.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class FillInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; a null value here marks the binding as cleared, and the check in
   * unbind relies on that.
   */
  private FillInfoFragment fragment;

  @UiThread
  public FillInfoFragment_ViewBinding(FillInfoFragment fragment, View source) {
    this.fragment = fragment;

    // Butter Knife's required-view helper throws if the id is absent from the layout or the view
    // has another type, so a layout mismatch fails here at construction rather than later; the
    // quoted string names the field in that error.
    fragment.txt_reg_select_area = Utils.findRequiredViewAsType(source, R.id.txt_reg_select_area, "field 'txt_reg_select_area'", TextView.class);
    fragment.txt_reg_street = Utils.findRequiredViewAsType(source, R.id.txt_reg_street, "field 'txt_reg_street'", EditText.class);
    fragment.txt_reg_road = Utils.findRequiredViewAsType(source, R.id.txt_reg_road, "field 'txt_reg_road'", EditText.class);
    fragment.txt_reg_house = Utils.findRequiredViewAsType(source, R.id.txt_reg_house, "field 'txt_reg_house'", EditText.class);
    fragment.txt_live_select_area = Utils.findRequiredViewAsType(source, R.id.txt_live_select_area, "field 'txt_live_select_area'", TextView.class);
    fragment.txt_live_street = Utils.findRequiredViewAsType(source, R.id.txt_live_street, "field 'txt_live_street'", EditText.class);
    fragment.txt_live_road = Utils.findRequiredViewAsType(source, R.id.txt_live_road, "field 'txt_live_road'", EditText.class);
    fragment.txt_live_house = Utils.findRequiredViewAsType(source, R.id.txt_live_house, "field 'txt_live_house'", EditText.class);
    fragment.txt_phone_number = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'txt_phone_number'", EditText.class);
    fragment.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
    // The last three lookups use toolbar ids, so the inflated layout must include that toolbar or
    // binding fails.
    fragment.labelCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelCenter'", TextView.class);
    fragment.mTv_cancel = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_news, "field 'mTv_cancel'", TextView.class);
    fragment.tvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillInfoFragment fragment = this.fragment;
    // A second unbind call throws here instead of nulling the fields again.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // After this point the fragment no longer references the old view hierarchy, and any fragment
    // code that runs later sees null for each of these views.
    fragment.txt_reg_select_area = null;
    fragment.txt_reg_street = null;
    fragment.txt_reg_road = null;
    fragment.txt_reg_house = null;
    fragment.txt_live_select_area = null;
    fragment.txt_live_street = null;
    fragment.txt_live_road = null;
    fragment.txt_live_house = null;
    fragment.txt_phone_number = null;
    fragment.btn_next = null;
    fragment.labelCenter = null;
    fragment.mTv_cancel = null;
    fragment.tvBack = null;
  }
}

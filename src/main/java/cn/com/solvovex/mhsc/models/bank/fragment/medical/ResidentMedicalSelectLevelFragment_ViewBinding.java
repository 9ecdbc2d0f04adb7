/*
 * Connects the fragment's eleven annotated view fields to the inflated layout. The constructor
 * looks up each id in `source` with `findRequiredViewAsType`, which throws if a view is missing or
 * has the wrong type. `unbind` sets every field back to null and drops the fragment reference.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.medical;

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

/**
 * Keeps the bound fragment so that `unbind` can clear the same fields it filled.
 */
public class ResidentMedicalSelectLevelFragment_ViewBinding implements Unbinder {
  private ResidentMedicalSelectLevelFragment target;

  @UiThread
  public ResidentMedicalSelectLevelFragment_ViewBinding(
      ResidentMedicalSelectLevelFragment target, View source) {
    this.target = target;

    target.ivHome =
        Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter =
        Utils.findRequiredViewAsType(
            source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancle =
        Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.listView =
        Utils.findRequiredViewAsType(
            source, R.id.list_view_base_value, "field 'listView'", ListView.class);
    target.txt_name =
        Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_date_range =
        Utils.findRequiredViewAsType(
            source, R.id.txt_date_range, "field 'txt_date_range'", TextView.class);
    target.txt_base_value =
        Utils.findRequiredViewAsType(
            source, R.id.txt_base_value, "field 'txt_base_value'", TextView.class);
    // The field named `txt_ratios` is filled from the view with id `txt_category_ratio`.
    target.txt_ratios =
        Utils.findRequiredViewAsType(
            source, R.id.txt_category_ratio, "field 'txt_ratios'", TextView.class);
    target.btn_next_step =
        Utils.findRequiredViewAsType(
            source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.txt_tip =
        Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txt_tip'", TextView.class);
    target.tipsLayout =
        Utils.findRequiredViewAsType(
            source, R.id.layout_tips, "field 'tipsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidentMedicalSelectLevelFragment target = this.target;
    // A second `unbind` call, or one made after the target is cleared, throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so even an unbind that fails partway cannot be
    // repeated.
    this.target = null;

    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancle = null;
    target.listView = null;
    target.txt_name = null;
    target.txt_date_range = null;
    target.txt_base_value = null;
    target.txt_ratios = null;
    target.btn_next_step = null;
    target.txt_tip = null;
    target.tipsLayout = null;
  }
}

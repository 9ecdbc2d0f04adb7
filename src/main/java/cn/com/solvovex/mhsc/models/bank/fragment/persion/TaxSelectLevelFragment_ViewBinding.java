/*
 * Connects the ten @BindView fields of TaxSelectLevelFragment to the views of an inflated layout
 * and clears them again. The constructor looks each one up by id and expected type in source.
 * unbind nulls them all and drops the fragment reference, so it works only once per binding.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.persion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TaxSelectLevelFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private TaxSelectLevelFragment target;

  @UiThread
  public TaxSelectLevelFragment_ViewBinding(TaxSelectLevelFragment target, View source) {
    this.target = target;

    // A view that is missing from source or has another type makes findRequiredViewAsType throw,
    // naming the field, so the layout must contain all ten ids.
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", TextView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_type = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txt_type'", TextView.class);
    target.label_toolbar_center = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'label_toolbar_center'", TextView.class);
    target.txt_selected_level_label = Utils.findRequiredViewAsType(source, R.id.txt_selected_level_label, "field 'txt_selected_level_label'", TextView.class);
    target.rv_level = Utils.findRequiredViewAsType(source, R.id.rv_level, "field 'rv_level'", RecyclerView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'payBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxSelectLevelFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once txt_name is nulled, the null check in loadLevelData stops late responses from filling
    // the header texts.
    target.txt_name = null;
    target.iv_home = null;
    target.iv_cancle = null;
    target.txt_date = null;
    target.txt_type = null;
    target.label_toolbar_center = null;
    target.txt_selected_level_label = null;
    target.rv_level = null;
    target.ll_container = null;
    target.payBtn = null;
  }
}

/*
 * Fills the five text-view fields of an age-account list row holder from the row's view tree, and
 * clears them again on `unbind()`. The constructor treats every view as required: if an id is
 * missing from `source`, or its view is not a `TextView`, the lookup throws. Unbinding twice
 * throws `IllegalStateException`.
 */
package cn.com.solvovex.mhsc.models.personal_interests.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class EmpAgeAccountAdapter$EmpViewHolder_ViewBinding implements Unbinder {
  private EmpAgeAccountAdapter.EmpViewHolder target;

  @UiThread
  public EmpAgeAccountAdapter$EmpViewHolder_ViewBinding(EmpAgeAccountAdapter.EmpViewHolder target,
      View source) {
    this.target = target;

    // The string argument names the field and is used only in the error message when this view is
    // missing or has the wrong type.
    target.tvXzbzmc = Utils.findRequiredViewAsType(source, R.id.tv_xzbzmc, "field 'tvXzbzmc'", TextView.class);
    target.tvQzny = Utils.findRequiredViewAsType(source, R.id.tv_qzny, "field 'tvQzny'", TextView.class);
    target.tvDwjfe = Utils.findRequiredViewAsType(source, R.id.tv_dwjfe, "field 'tvDwjfe'", TextView.class);
    target.tvGrjfe = Utils.findRequiredViewAsType(source, R.id.tv_grjfe, "field 'tvGrjfe'", TextView.class);
    target.tvLjjfys = Utils.findRequiredViewAsType(source, R.id.tv_ljjfys, "field 'tvLjjfys'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmpAgeAccountAdapter.EmpViewHolder target = this.target;
    // A null target means `unbind()` has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXzbzmc = null;
    target.tvQzny = null;
    target.tvDwjfe = null;
    target.tvGrjfe = null;
    target.tvLjjfys = null;
  }
}

/*
 * Attaches the views of the result screen to CalculateResultActivity's fields and detaches them
 * again. The constructor looks up each id in source and stores the view in the matching field of
 * target. It keeps target so that unbind can clear the same fields. unbind nulls the stored target
 * first, so it works once per binding.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

/**
 * Implements Unbinder so the caller holds one handle for releasing every field set here.
 */
public class CalculateResultActivity_ViewBinding implements Unbinder {
  private CalculateResultActivity target;

  @UiThread
  public CalculateResultActivity_ViewBinding(CalculateResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class,
    // and the quoted text names the field in that error. A layout lacking any of these ids
    // therefore cannot be bound.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.ll_person_money = Utils.findRequiredViewAsType(source, R.id.ll_person_money, "field 'll_person_money'", LinearLayout.class);
    target.tv_person_money = Utils.findRequiredViewAsType(source, R.id.tv_person_money, "field 'tv_person_money'", TextView.class);
    target.ll_company_money = Utils.findRequiredViewAsType(source, R.id.ll_company_money, "field 'll_company_money'", LinearLayout.class);
    target.tv_company_money = Utils.findRequiredViewAsType(source, R.id.tv_company_money, "field 'tv_company_money'", TextView.class);
    target.rv_result = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rv_result'", RecyclerView.class);
    target.rv_person_result = Utils.findRequiredViewAsType(source, R.id.rv_person_result, "field 'rv_person_result'", RecyclerView.class);
    target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    target.rl_money = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rl_money'", RelativeLayout.class);
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    target.ll_person = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'll_person'", LinearLayout.class);
    target.ll_total = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'll_total'", LinearLayout.class);
    target.tv_base_total = Utils.findRequiredViewAsType(source, R.id.tv_base_total, "field 'tv_base_total'", TextView.class);
    target.tv_person_total = Utils.findRequiredViewAsType(source, R.id.tv_person_total, "field 'tv_person_total'", TextView.class);
    target.tv_company_total = Utils.findRequiredViewAsType(source, R.id.tv_company_total, "field 'tv_company_total'", TextView.class);
    // view_1 is a plain View field, so it is looked up without a type check.
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculateResultActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field set in the constructor drops the activity's references to the view tree;
    // any later read of them in the activity gets null.
    target.titleTv = null;
    target.tv_type = null;
    target.tv_time = null;
    target.tv_total_money = null;
    target.ll_person_money = null;
    target.tv_person_money = null;
    target.ll_company_money = null;
    target.tv_company_money = null;
    target.rv_result = null;
    target.rv_person_result = null;
    target.rl_time = null;
    target.rl_money = null;
    target.ll_company = null;
    target.ll_person = null;
    target.ll_total = null;
    target.tv_base_total = null;
    target.tv_person_total = null;
    target.tv_company_total = null;
    target.view_1 = null;
  }
}

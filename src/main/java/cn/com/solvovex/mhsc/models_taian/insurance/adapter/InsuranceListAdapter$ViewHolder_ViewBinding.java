/*
 * Binds the card, title and nested list of an InsuranceListAdapter row by looking up each required
 * id in the row view. unbind nulls the three fields and throws if the binding was already cleared.
 */
package cn.com.solvovex.mhsc.models_taian.insurance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class InsuranceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InsuranceListAdapter.ViewHolder target;

  @UiThread
  public InsuranceListAdapter$ViewHolder_ViewBinding(InsuranceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.tvInsuranceTitle = Utils.findRequiredViewAsType(source, R.id.tv_insurance_title, "field 'tvInsuranceTitle'", TextView.class);
    target.rvInsuranceInfo = Utils.findRequiredViewAsType(source, R.id.rv_insurance_info, "field 'rvInsuranceInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceListAdapter.ViewHolder target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.tvInsuranceTitle = null;
    target.rvInsuranceInfo = null;
  }
}

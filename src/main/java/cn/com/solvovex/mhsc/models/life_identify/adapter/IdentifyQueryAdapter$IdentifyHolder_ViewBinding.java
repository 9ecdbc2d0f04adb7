/*
 * Fills the five text views and the divider of one IdentifyHolder from its item view, and nulls
 * them on unbind so the holder stops referencing those views. The adapter's onBindViewHolder
 * relies on these fields being set before it writes row text.
 */
package cn.com.solvovex.mhsc.models.life_identify.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class IdentifyQueryAdapter$IdentifyHolder_ViewBinding implements Unbinder {
  private IdentifyQueryAdapter.IdentifyHolder target;

  @UiThread
  public IdentifyQueryAdapter$IdentifyHolder_ViewBinding(IdentifyQueryAdapter.IdentifyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if item_identify_result lacks the id or the
    // view found is not a TextView.
    target.tvIdentifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_identify_title, "field 'tvIdentifyTitle'", TextView.class);
    target.tvIdentifyYear = Utils.findRequiredViewAsType(source, R.id.tv_identify_year, "field 'tvIdentifyYear'", TextView.class);
    target.tvIdentifyState = Utils.findRequiredViewAsType(source, R.id.tv_identify_state, "field 'tvIdentifyState'", TextView.class);
    target.tvIdentifyDyState = Utils.findRequiredViewAsType(source, R.id.tv_identify_dy_state, "field 'tvIdentifyDyState'", TextView.class);
    target.tvIdentifyTime = Utils.findRequiredViewAsType(source, R.id.tv_identify_time, "field 'tvIdentifyTime'", TextView.class);
    // The divider is looked up as a plain View, so any view type is accepted for this id.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyQueryAdapter.IdentifyHolder target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIdentifyTitle = null;
    target.tvIdentifyYear = null;
    target.tvIdentifyState = null;
    target.tvIdentifyDyState = null;
    target.tvIdentifyTime = null;
    target.viewDivider = null;
  }
}

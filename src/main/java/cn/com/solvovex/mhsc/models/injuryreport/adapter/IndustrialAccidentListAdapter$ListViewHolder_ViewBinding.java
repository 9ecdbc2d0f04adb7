/*
 * Binds the six views of an IndustrialAccidentListAdapter row to the fields of its ListViewHolder,
 * and sets them to null on unbind. The holder's constructor starts this binding through
 * ButterKnife.bind, so the row layout must contain every id. unbind may run only once.
 */
package cn.com.solvovex.mhsc.models.injuryreport.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class IndustrialAccidentListAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private IndustrialAccidentListAdapter.ListViewHolder target;

  @UiThread
  public IndustrialAccidentListAdapter$ListViewHolder_ViewBinding(
      IndustrialAccidentListAdapter.ListViewHolder target, View source) {
    this.target = target;

    target.tvDepatmentName = Utils.findRequiredViewAsType(source, R.id.tv_depatment_name, "field 'tvDepatmentName'", TextView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    // Field and id names are reversed here: resultTv comes from tv_result and resultLl from
    // ll_result. Search by both when renaming.
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'resultTv'", TextView.class);
    target.resultLl = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'resultLl'", LinearLayout.class);
    target.remindTv = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'remindTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustrialAccidentListAdapter.ListViewHolder target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepatmentName = null;
    target.tvSubmitTime = null;
    target.tvProgress = null;
    target.resultTv = null;
    target.resultLl = null;
    target.remindTv = null;
  }
}

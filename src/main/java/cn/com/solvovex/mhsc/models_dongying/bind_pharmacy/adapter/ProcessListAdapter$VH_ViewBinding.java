/*
 * Binds the seven views of a ProcessListAdapter.VH holder, six text views and one LinearLayout, to
 * views found by id in a row view. unbind releases them all and the holder reference. The holder's
 * fields hold views only between this object's construction and its unbind call. A second unbind
 * fails rather than being ignored.
 */
package cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ProcessListAdapter$VH_ViewBinding implements Unbinder {
  private ProcessListAdapter.VH target;

  @UiThread
  public ProcessListAdapter$VH_ViewBinding(ProcessListAdapter.VH target, View source) {
    this.target = target;

    // The quoted field name appears in the exception that is thrown if the id is missing or the
    // view is not the expected type. That exception is raised at binding time, not when the field
    // is first used.
    target.tvDepatmentName = Utils.findRequiredViewAsType(source, R.id.tv_depatment_name, "field 'tvDepatmentName'", TextView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'resultTv'", TextView.class);
    target.resultLl = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'resultLl'", LinearLayout.class);
    target.remindTv = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'remindTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessListAdapter.VH target = this.target;
    // target is read into a local and nulled first, then the views are cleared through the local.
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepatmentName = null;
    target.tvSubmitTime = null;
    target.nameTv = null;
    target.tvProgress = null;
    target.resultTv = null;
    target.resultLl = null;
    target.remindTv = null;
  }
}

/*
 * Binds InputDateFragment's views in ButterKnife's style. ButterKnife.bind locates this class by
 * the _ViewBinding suffix on the fragment's name. The constructor looks up each of the twenty
 * views by id in the inflated layout and assigns it to the matching fragment field, and unbind
 * clears them again. The fragment is held as target between those two calls, and unbind may run
 * only once.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class InputDateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private InputDateFragment target;

  @UiThread
  public InputDateFragment_ViewBinding(InputDateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted description names the field in that error message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'cancelTv'", TextView.class);
    target.HomeTv = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'HomeTv'", TextView.class);
    target.startDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'startDateTv'", TextView.class);
    target.endDateTv = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'endDateTv'", TextView.class);
    target.basePayTv = Utils.findRequiredViewAsType(source, R.id.tv_base_pay, "field 'basePayTv'", TextView.class);
    target.bigPayTv = Utils.findRequiredViewAsType(source, R.id.tv_big_pay, "field 'bigPayTv'", TextView.class);
    target.overLineTv = Utils.findRequiredViewAsType(source, R.id.tv_over_line, "field 'overLineTv'", TextView.class);
    target.rangeTv = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'rangeTv'", TextView.class);
    target.hospitalTimesTv = Utils.findRequiredViewAsType(source, R.id.tv_hospital_times, "field 'hospitalTimesTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'levelTv'", TextView.class);
    target.payConditionTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_condition, "field 'payConditionTv'", TextView.class);
    target.conditionTv = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'conditionTv'", TextView.class);
    target.nextTv = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'nextTv'", TextView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noDataLl'", LinearLayout.class);
    target.dataLl = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'dataLl'", LinearLayout.class);
    // These two ids are bound as ImageView, while iv_cancle and iv_home above are bound as
    // TextView, so the layout must use those view types for the ids.
    target.startDateIv = Utils.findRequiredViewAsType(source, R.id.iv_start_date, "field 'startDateIv'", ImageView.class);
    target.endDateIv = Utils.findRequiredViewAsType(source, R.id.iv_end_date, "field 'endDateIv'", ImageView.class);
    target.layout_date = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'layout_date'", LinearLayout.class);
    target.tv_llrq = Utils.findRequiredViewAsType(source, R.id.tv_llrq, "field 'tv_llrq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputDateFragment target = this.target;
    // A second unbind fails fast rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // keeps the fragment reachable.
    this.target = null;

    // Nulling each view field releases the view hierarchy; fragment code that touches these fields
    // after unbind sees null.
    target.titleTv = null;
    target.cancelTv = null;
    target.HomeTv = null;
    target.startDateTv = null;
    target.endDateTv = null;
    target.basePayTv = null;
    target.bigPayTv = null;
    target.overLineTv = null;
    target.rangeTv = null;
    target.hospitalTimesTv = null;
    target.levelTv = null;
    target.payConditionTv = null;
    target.conditionTv = null;
    target.nextTv = null;
    target.noDataLl = null;
    target.dataLl = null;
    target.startDateIv = null;
    target.endDateIv = null;
    target.layout_date = null;
    target.tv_llrq = null;
  }
}

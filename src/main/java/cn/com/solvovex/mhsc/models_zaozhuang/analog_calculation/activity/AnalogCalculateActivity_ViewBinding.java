/*
 * Looks up the nine views of an AnalogCalculateActivity in the given root view and stores each one
 * in the matching field of the activity. No click handlers are set here, because the activity
 * attaches its own in initView. unbind sets every field back to null.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AnalogCalculateActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind detectable.
   */
  private AnalogCalculateActivity target;

  @UiThread
  public AnalogCalculateActivity_ViewBinding(AnalogCalculateActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ev_base = Utils.findRequiredViewAsType(source, R.id.ev_base, "field 'ev_base'", EditText.class);
    target.btn_calculate = Utils.findRequiredViewAsType(source, R.id.btn_calculate, "field 'btn_calculate'", TextView.class);
    target.tv_base_remind = Utils.findRequiredViewAsType(source, R.id.tv_base_remind, "field 'tv_base_remind'", TextView.class);
    target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    target.rl_type = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rl_type'", RelativeLayout.class);
    target.iv_calendar = Utils.findRequiredViewAsType(source, R.id.iv_calendar, "field 'iv_calendar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalogCalculateActivity target = this.target;
    // A second call throws before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the views be released along with the layout, and the
    // activity must not use them afterwards.
    target.titleTv = null;
    target.tv_type = null;
    target.tv_time = null;
    target.ev_base = null;
    target.btn_calculate = null;
    target.tv_base_remind = null;
    target.rl_time = null;
    target.rl_type = null;
    target.iv_calendar = null;
  }
}

/*
 * Binds the form views of AbortionAllowanceAddActivity by id and wires two click targets: the date
 * row to onZyrqClick and the next button to goNext. Every lookup is a required find, so a missing
 * id or a wrong view type in the layout makes binding fail. The two clickable views are kept in
 * fields so unbind can remove their listeners.
 */
package cn.com.solvovex.mhsc.models_weihai.fertility.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AbortionAllowanceAddActivity_ViewBinding implements Unbinder {
  private AbortionAllowanceAddActivity target;

  /**
   * The next button; it is kept only for unbinding, since the activity has no field for it.
   */
  private View view2131300180;

  /**
   * The date row, which is also assigned to target.relativeLayout.
   */
  private View view2131299016;

  @UiThread
  public AbortionAllowanceAddActivity_ViewBinding(final AbortionAllowanceAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.et_lxr = Utils.findRequiredViewAsType(source, R.id.et_lxr, "field 'et_lxr'", TextView.class);
    target.et_lxr_phone = Utils.findRequiredViewAsType(source, R.id.et_lxr_phone, "field 'et_lxr_phone'", EditText.class);
    target.et_yhzh = Utils.findRequiredViewAsType(source, R.id.et_yhzh, "field 'et_yhzh'", EditText.class);
    target.et_khyh = Utils.findRequiredViewAsType(source, R.id.et_khyh, "field 'et_khyh'", TextView.class);
    target.et_fpzs = Utils.findRequiredViewAsType(source, R.id.et_fpzs, "field 'et_fpzs'", EditText.class);
    target.tv_lcsj = Utils.findRequiredViewAsType(source, R.id.tv_lcsj, "field 'tv_lcsj'", TextView.class);
    target.et_tc = Utils.findRequiredViewAsType(source, R.id.et_tc, "field 'et_tc'", TextView.class);
    target.et_yegs = Utils.findRequiredViewAsType(source, R.id.et_yegs, "field 'et_yegs'", TextView.class);
    target.et_fmfs = Utils.findRequiredViewAsType(source, R.id.et_fmfs, "field 'et_fmfs'", TextView.class);
    target.et_sybfz = Utils.findRequiredViewAsType(source, R.id.et_sybfz, "field 'et_sybfz'", TextView.class);
    target.et_jhsysslb = Utils.findRequiredViewAsType(source, R.id.et_jhsysslb, "field 'et_jhsysslb'", TextView.class);
    // A single lookup serves both the relativeLayout field and the onZyrqClick handler, so the
    // view is found once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.rl_zyrq, "field 'relativeLayout' and method 'onZyrqClick'");
    target.relativeLayout = Utils.castView(view, R.id.rl_zyrq, "field 'relativeLayout'", RelativeLayout.class);
    view2131299016 = view;
    // Wrapped in DebouncingOnClickListener, which filters rapid repeat clicks before onZyrqClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZyrqClick();
      }
    });
    // tv_next is looked up only for its click handler; no field in the activity receives it.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'goNext'");
    view2131300180 = view;
    // The same debounced wrapper, so quick repeated taps on next do not run goNext and start the
    // upload step more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AbortionAllowanceAddActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.et_lxr = null;
    target.et_lxr_phone = null;
    target.et_yhzh = null;
    target.et_khyh = null;
    target.et_fpzs = null;
    target.tv_lcsj = null;
    target.et_tc = null;
    target.et_yegs = null;
    target.et_fmfs = null;
    target.et_sybfz = null;
    target.et_jhsysslb = null;
    target.relativeLayout = null;

    // Listeners are removed from both clickable views so they no longer reach the unbound
    // activity.
    view2131299016.setOnClickListener(null);
    view2131299016 = null;
    view2131300180.setOnClickListener(null);
    view2131300180 = null;
  }
}

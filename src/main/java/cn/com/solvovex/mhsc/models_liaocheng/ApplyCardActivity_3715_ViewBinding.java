/*
 * ButterKnife binding for the card application screen. The constructor fills each annotated view
 * field on the activity from the inflated view tree, and unbind later clears them. The activity is
 * held until unbind is called, and unbind may run only once.
 */
package cn.com.solvovex.mhsc.models_liaocheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ApplyCardActivity_3715_ViewBinding implements Unbinder {
  private ApplyCardActivity_3715 target;

  @UiThread
  public ApplyCardActivity_3715_ViewBinding(ApplyCardActivity_3715 target, View source) {
    this.target = target;

    target.layout_main_grxx = Utils.findRequiredViewAsType(source, R.id.layout_main_grxx, "field 'layout_main_grxx'", LinearLayout.class);
    target.tv_sfzhm = Utils.findRequiredViewAsType(source, R.id.tv_sfzhm, "field 'tv_sfzhm'", TextView.class);
    target.tv_xm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'tv_xm'", TextView.class);
    target.layout_main_zkyh = Utils.findRequiredViewAsType(source, R.id.layout_main_zkyh, "field 'layout_main_zkyh'", LinearLayout.class);
    target.tv_zkyh = Utils.findRequiredViewAsType(source, R.id.tv_zkyh, "field 'tv_zkyh'", TextView.class);
    target.layout_main_lkdxx = Utils.findRequiredViewAsType(source, R.id.layout_main_lkdxx, "field 'layout_main_lkdxx'", LinearLayout.class);
    target.tv_lkdqx = Utils.findRequiredViewAsType(source, R.id.tv_lkdqx, "field 'tv_lkdqx'", TextView.class);
    target.tv_lkdjd = Utils.findRequiredViewAsType(source, R.id.tv_lkdjd, "field 'tv_lkdjd'", TextView.class);
    target.tv_lkd = Utils.findRequiredViewAsType(source, R.id.tv_lkd, "field 'tv_lkd'", TextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind fail with IllegalStateException rather than
    // clear the fields again; the fields are then nulled so the views are no longer held.
    ApplyCardActivity_3715 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_main_grxx = null;
    target.tv_sfzhm = null;
    target.tv_xm = null;
    target.layout_main_zkyh = null;
    target.tv_zkyh = null;
    target.layout_main_lkdxx = null;
    target.tv_lkdqx = null;
    target.tv_lkdjd = null;
    target.tv_lkd = null;
    target.btn_submit = null;
  }
}

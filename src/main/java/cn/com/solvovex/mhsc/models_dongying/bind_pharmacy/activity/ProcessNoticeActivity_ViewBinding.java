/*
 * Binds the five annotated view fields of ProcessNoticeActivity to views found by id in a source
 * view, and clears them again on unbind. The constructor looks each one up as a required view of
 * the stated type, so a layout that lacks any of these ids, or holds a different view type, fails
 * at bind time. unbind may run only once: the second call finds target already null and throws.
 */
package cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ProcessNoticeActivity_ViewBinding implements Unbinder {
  private ProcessNoticeActivity target;

  @UiThread
  public ProcessNoticeActivity_ViewBinding(ProcessNoticeActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'describeTv'", TextView.class);
    target.dataTv = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'dataTv'", TextView.class);
    target.selectCb = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'selectCb'", CheckBox.class);
    target.nextBt = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'nextBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.describeTv = null;
    target.dataTv = null;
    target.selectCb = null;
    target.nextBt = null;
  }
}

/*
 * Fills a SelectStuffAdapter.VH with the row's text view and its divider, and nulls both again on
 * unbind, which may run only once.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SelectStuffAdapter$VH_ViewBinding implements Unbinder {
  private SelectStuffAdapter.VH target;

  @UiThread
  public SelectStuffAdapter$VH_ViewBinding(SelectStuffAdapter.VH target, View source) {
    this.target = target;

    target.workTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'workTypeTv'", TextView.class);
    // The divider is looked up as a plain View with no type check, since only its visibility is
    // changed.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStuffAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workTypeTv = null;
    target.divider = null;
  }
}

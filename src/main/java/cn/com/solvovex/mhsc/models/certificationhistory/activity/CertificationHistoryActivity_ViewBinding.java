/*
 * Binds CertificationHistoryActivity's titleTv and containerLayout fields to views found by id in
 * the given source view, and clears those fields again on unbind.
 */
package cn.com.solvovex.mhsc.models.certificationhistory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CertificationHistoryActivity_ViewBinding implements Unbinder {
  private CertificationHistoryActivity target;

  @UiThread
  public CertificationHistoryActivity_ViewBinding(CertificationHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain both ids with these widget types.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'containerLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationHistoryActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.containerLayout = null;
  }
}

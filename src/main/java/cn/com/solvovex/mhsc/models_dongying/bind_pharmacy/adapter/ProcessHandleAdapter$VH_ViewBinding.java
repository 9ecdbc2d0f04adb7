/*
 * Binds the two text views of a ProcessHandleAdapter.VH holder to views found by id in a row view,
 * and clears them again when unbind is called.
 */
package cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ProcessHandleAdapter$VH_ViewBinding implements Unbinder {
  private ProcessHandleAdapter.VH target;

  @UiThread
  public ProcessHandleAdapter$VH_ViewBinding(ProcessHandleAdapter.VH target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // or the view is not a TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessHandleAdapter.VH target = this.target;
    // The first unbind nulls target, so a second call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
  }
}

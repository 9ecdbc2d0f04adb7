/*
 * Fills and clears the rv_service field of a ServiceModule.VH. The constructor looks up the
 * RecyclerView by id in source. unbind nulls that field and this binding's target, and throws if
 * it is called a second time.
 */
package cn.com.solvovex.mhsc.view.viewmodules.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ServiceModule$VH_ViewBinding implements Unbinder {
  private ServiceModule.VH target;

  @UiThread
  public ServiceModule$VH_ViewBinding(ServiceModule.VH target, View source) {
    this.target = target;

    target.rv_service = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rv_service'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceModule.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_service = null;
  }
}

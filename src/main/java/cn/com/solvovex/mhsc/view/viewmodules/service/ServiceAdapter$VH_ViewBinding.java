/*
 * Connects a ServiceAdapter.VH to the views of one inflated service row, and later releases them.
 * The constructor looks up three views by id inside source and stores them in the holder's fields.
 * unbind clears those fields and this object's own target reference.
 */
package cn.com.solvovex.mhsc.view.viewmodules.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ServiceAdapter$VH_ViewBinding implements Unbinder {
  private ServiceAdapter.VH target;

  @UiThread
  public ServiceAdapter$VH_ViewBinding(ServiceAdapter.VH target, View source) {
    this.target = target;

    target.iv_service = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'iv_service'", ImageView.class);
    target.tv_service_title = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tv_service_title'", TextView.class);
    target.tv_service_content = Utils.findRequiredViewAsType(source, R.id.tv_service_content, "field 'tv_service_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAdapter.VH target = this.target;
    // A second unbind call finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_service = null;
    target.tv_service_title = null;
    target.tv_service_content = null;
  }
}

/*
 * Connects ServiceInsuranceFragment to its inflated layout by finding the container view by id and
 * storing it in the fragment's field. unbind clears that field and may be called only once, after
 * which it throws.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.servicechild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ServiceInsuranceFragment_ViewBinding implements Unbinder {
  private ServiceInsuranceFragment target;

  @UiThread
  public ServiceInsuranceFragment_ViewBinding(ServiceInsuranceFragment target, View source) {
    this.target = target;

    // This throws if the layout has no such container.
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'containerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceInsuranceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
  }
}

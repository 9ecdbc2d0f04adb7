/*
 * Binds the module holder's RecyclerView field from its layout and clears it again on unbind.
 */
package cn.com.solvovex.mhsc.view.viewmodules.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SocialInsuranceModule$VH_ViewBinding implements Unbinder {
  private SocialInsuranceModule.VH target;

  @UiThread
  public SocialInsuranceModule$VH_ViewBinding(SocialInsuranceModule.VH target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or if the view there is not a RecyclerView.
    target.rv_insurance = Utils.findRequiredViewAsType(source, R.id.rv_insurance, "field 'rv_insurance'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialInsuranceModule.VH target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_insurance = null;
  }
}

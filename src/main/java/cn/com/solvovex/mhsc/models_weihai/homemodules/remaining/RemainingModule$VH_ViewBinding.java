/*
 * Looks up the four views of the balance row holder by id in the inflated source view and clears
 * them again in unbind; the constructor must run first, and unbind may run only once.
 */
package cn.com.solvovex.mhsc.models_weihai.homemodules.remaining;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RemainingModule$VH_ViewBinding implements Unbinder {
  private RemainingModule.VH target;

  @UiThread
  public RemainingModule$VH_ViewBinding(RemainingModule.VH target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the layout lacks this id or the view has another
    // type, so a layout change shows up here and not later.
    target.tvRemainingPension = Utils.findRequiredViewAsType(source, R.id.tv_remaining_pension, "field 'tvRemainingPension'", TextView.class);
    target.tvRemainingMedical = Utils.findRequiredViewAsType(source, R.id.tv_remaining_medical, "field 'tvRemainingMedical'", TextView.class);
    target.llOld = Utils.findRequiredViewAsType(source, R.id.ll_old, "field 'llOld'", LinearLayout.class);
    target.llMedical = Utils.findRequiredViewAsType(source, R.id.ll_medical, "field 'llMedical'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemainingModule.VH target = this.target;
    // The first unbind sets target to null, so any second call throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder fields drops its references to the views; touching them after unbind
    // gives a NullPointerException.
    target.tvRemainingPension = null;
    target.tvRemainingMedical = null;
    target.llOld = null;
    target.llMedical = null;
  }
}

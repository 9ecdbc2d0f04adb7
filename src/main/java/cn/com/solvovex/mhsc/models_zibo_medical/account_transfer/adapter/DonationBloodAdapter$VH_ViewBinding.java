/*
 * Sets the four view fields of a blood-donation row holder from the row's view by id, and clears
 * them on unbind. A missing id or a wrong view type makes the lookup throw.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.account_transfer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class DonationBloodAdapter$VH_ViewBinding implements Unbinder {
  private DonationBloodAdapter.VH target;

  @UiThread
  public DonationBloodAdapter$VH_ViewBinding(DonationBloodAdapter.VH target, View source) {
    this.target = target;

    target.xxfs = Utils.findRequiredViewAsType(source, R.id.tv_xxfs, "field 'xxfs'", TextView.class);
    target.xxrq = Utils.findRequiredViewAsType(source, R.id.tv_xxrq, "field 'xxrq'", TextView.class);
    target.progesssValue = Utils.findRequiredViewAsType(source, R.id.progesss_value1, "field 'progesssValue'", TextView.class);
    target.progesss = Utils.findRequiredViewAsType(source, R.id.progesss1, "field 'progesss'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DonationBloodAdapter.VH target = this.target;
    // target is nulled after this check, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xxfs = null;
    target.xxrq = null;
    target.progesssValue = null;
    target.progesss = null;
  }
}

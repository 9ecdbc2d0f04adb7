/*
 * Fills a hospital row holder's image and name views by looking each one up by id in the row view,
 * and clears them again on unbind. unbind() can run only once.
 */
package cn.com.solvovex.mhsc.view.viewmodules.fixedhospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class FixedHospitalAdapter$VH_ViewBinding implements Unbinder {
  private FixedHospitalAdapter.VH target;

  @UiThread
  public FixedHospitalAdapter$VH_ViewBinding(FixedHospitalAdapter.VH target, View source) {
    this.target = target;

    // The field iv_message is filled from the view with id iv_hospital, so the field name and the
    // id name differ.
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_hospital, "field 'iv_message'", ImageView.class);
    target.tv_hospital_name = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tv_hospital_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixedHospitalAdapter.VH target = this.target;
    // A second unbind() throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_message = null;
    target.tv_hospital_name = null;
  }
}

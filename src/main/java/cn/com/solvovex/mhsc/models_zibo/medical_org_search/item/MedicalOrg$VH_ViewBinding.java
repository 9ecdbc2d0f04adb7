/*
 * Fills a row holder's three text fields from its item view by id and clears them on unbind. A
 * second unbind finds target null and throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models_zibo.medical_org_search.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MedicalOrg$VH_ViewBinding implements Unbinder {
  private MedicalOrg.VH target;

  @UiThread
  public MedicalOrg$VH_ViewBinding(MedicalOrg.VH target, View source) {
    this.target = target;

    // Each lookup is required, so the row layout must contain these ids.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'distanceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalOrg.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the check above catch a repeated call.
    this.target = null;

    target.nameTv = null;
    target.addressTv = null;
    target.distanceTv = null;
  }
}

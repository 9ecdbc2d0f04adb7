/*
 * Assigns the name TextView of a SubDepartAdapter.VH from id txt_root_department in a row view and
 * nulls it again on unbind. A repeated unbind throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SubDepartAdapter$VH_ViewBinding implements Unbinder {
  private SubDepartAdapter.VH target;

  @UiThread
  public SubDepartAdapter$VH_ViewBinding(SubDepartAdapter.VH target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or that view is not a TextView.
    target.rootDepartTv = Utils.findRequiredViewAsType(source, R.id.txt_root_department, "field 'rootDepartTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubDepartAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootDepartTv = null;
  }
}

/*
 * Looks up the single TextView of a SubDepartAdapter row into VH.rootDepartTv and clears it on
 * unbind.
 */
package cn.com.solvovex.mhsc.nymph.department.adapter;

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

    target.rootDepartTv = Utils.findRequiredViewAsType(source, R.id.txt_root_department, "field 'rootDepartTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubDepartAdapter.VH target = this.target;
    // A repeated unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootDepartTv = null;
  }
}

/*
 * Looks up the indicator View and the name TextView of one RootDepartAdapter row and stores them
 * in the holder; unbind clears both again.
 */
package cn.com.solvovex.mhsc.nymph.department.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RootDepartAdapter$VH_ViewBinding implements Unbinder {
  private RootDepartAdapter.VH target;

  @UiThread
  public RootDepartAdapter$VH_ViewBinding(RootDepartAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws when source lacks the id, with the quoted field text in the message.
    target.indicator = Utils.findRequiredView(source, R.id.indicator_view, "field 'indicator'");
    target.rootDepartTv = Utils.findRequiredViewAsType(source, R.id.txt_root_department, "field 'rootDepartTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RootDepartAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind throw above.
    this.target = null;

    target.indicator = null;
    target.rootDepartTv = null;
  }
}

/*
 * Binds the three views of an IdentifyWayAdapter.VH row to its fields and clears them again. The
 * constructor looks each view up by id in the row and stores it on the holder, while unbind nulls
 * the same fields and drops the holder reference.
 */
package cn.com.solvovex.mhsc.login_reg.login.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class IdentifyWayAdapter$VH_ViewBinding implements Unbinder {
  private IdentifyWayAdapter.VH target;

  @UiThread
  public IdentifyWayAdapter$VH_ViewBinding(IdentifyWayAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the row or the view is
    // not of the given class, with the quoted field name in the message.
    target.wayNameTv = Utils.findRequiredViewAsType(source, R.id.tv_way_name, "field 'wayNameTv'", TextView.class);
    target.wayIv = Utils.findRequiredViewAsType(source, R.id.iv_way, "field 'wayIv'", ImageView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'selectIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyWayAdapter.VH target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wayNameTv = null;
    target.wayIv = null;
    target.selectIv = null;
  }
}

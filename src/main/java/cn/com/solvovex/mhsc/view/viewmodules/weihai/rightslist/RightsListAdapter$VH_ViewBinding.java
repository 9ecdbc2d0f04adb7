/*
 * Connects a RightsListAdapter.VH holder to the image and title views found under its item view,
 * and detaches them again. The constructor looks up both views by id and type; unbind clears them
 * along with the stored target.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.rightslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RightsListAdapter$VH_ViewBinding implements Unbinder {
  private RightsListAdapter.VH target;

  @UiThread
  public RightsListAdapter$VH_ViewBinding(RightsListAdapter.VH target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RightsListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind hit the null check above and
    // throw, so each binding is released once.
    this.target = null;

    target.iv = null;
    target.titleTv = null;
  }
}

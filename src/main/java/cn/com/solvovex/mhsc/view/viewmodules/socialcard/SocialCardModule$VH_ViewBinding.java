/*
 * Fills and clears the rv field of a SocialCardModule.VH. The constructor looks up the
 * RecyclerView by id in source and throws if it is missing. unbind nulls the field and the target,
 * and throws if it is called again.
 */
package cn.com.solvovex.mhsc.view.viewmodules.socialcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SocialCardModule$VH_ViewBinding implements Unbinder {
  private SocialCardModule.VH target;

  @UiThread
  public SocialCardModule$VH_ViewBinding(SocialCardModule.VH target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialCardModule.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}

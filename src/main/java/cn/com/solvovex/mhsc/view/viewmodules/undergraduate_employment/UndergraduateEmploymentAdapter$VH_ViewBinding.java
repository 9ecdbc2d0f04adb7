/*
 * Butter Knife binding for one grid cell. It finds the icon ImageView and the title TextView in
 * the cell view and assigns them to the holder. unbind clears both.
 */
package cn.com.solvovex.mhsc.view.viewmodules.undergraduate_employment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class UndergraduateEmploymentAdapter$VH_ViewBinding implements Unbinder {
  private UndergraduateEmploymentAdapter.VH target;

  @UiThread
  public UndergraduateEmploymentAdapter$VH_ViewBinding(UndergraduateEmploymentAdapter.VH target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // The title TextView is looked up by the iv_title id, and the holder declares the same id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UndergraduateEmploymentAdapter.VH target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
  }
}

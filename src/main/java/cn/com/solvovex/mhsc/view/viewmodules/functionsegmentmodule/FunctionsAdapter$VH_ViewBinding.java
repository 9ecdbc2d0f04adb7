/*
 * Fills a function cell holder with its title, description, icon and two divider views, each
 * looked up by id, and clears all five on unbind.
 */
package cn.com.solvovex.mhsc.view.viewmodules.functionsegmentmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class FunctionsAdapter$VH_ViewBinding implements Unbinder {
  private FunctionsAdapter.VH target;

  @UiThread
  public FunctionsAdapter$VH_ViewBinding(FunctionsAdapter.VH target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_convenience = Utils.findRequiredViewAsType(source, R.id.iv_convenience, "field 'iv_convenience'", ImageView.class);
    // The dividers are bound as plain View, since only their visibility and layout params are
    // changed.
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    target.view_hor_divider = Utils.findRequiredView(source, R.id.view_hor_divider, "field 'view_hor_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionsAdapter.VH target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.iv_convenience = null;
    target.view_divider = null;
    target.view_hor_divider = null;
  }
}

/*
 * Binds a waiting row's holder to its three text views and its divider, and releases them. The
 * constructor looks each one up by id in the source view, throwing if one is missing or of the
 * wrong type. Unbind clears them and throws if run twice.
 */
package cn.com.solvovex.mhsc.nymph.home_page.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class WaittingAdapter$WaittingHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null state marks the binding as released.
   */
  private WaittingAdapter.WaittingHolder target;

  @UiThread
  public WaittingAdapter$WaittingHolder_ViewBinding(WaittingAdapter.WaittingHolder target,
      View source) {
    this.target = target;

    target.tvItemWattingTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_watting_title, "field 'tvItemWattingTitle'", TextView.class);
    target.tvItemDepartment = Utils.findRequiredViewAsType(source, R.id.tv_item_department, "field 'tvItemDepartment'", TextView.class);
    target.tvItemNum = Utils.findRequiredViewAsType(source, R.id.tv_item_num, "field 'tvItemNum'", TextView.class);
    // The divider is looked up as a plain View because the adapter only changes its visibility.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WaittingAdapter.WaittingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemWattingTitle = null;
    target.tvItemDepartment = null;
    target.tvItemNum = null;
    target.viewDivider = null;
  }
}

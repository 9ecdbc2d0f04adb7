/*
 * Fills the root-row holder's four views from a row view by id and later clears them. The
 * constructor stores the holder and looks up each view, and unbind nulls every field and the
 * stored holder. A missing id fails at construction, naming the field.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TreeRootAdapter$ViewHoler_ViewBinding implements Unbinder {
  private TreeRootAdapter$ViewHoler target;

  @UiThread
  public TreeRootAdapter$ViewHoler_ViewBinding(TreeRootAdapter$ViewHoler target, View source) {
    this.target = target;

    // Each text view must exist and be a TextView, or the lookup throws.
    target.tvRootviewDate = Utils.findRequiredViewAsType(source, R.id.tv_rootview_date, "field 'tvRootviewDate'", TextView.class);
    target.tvRootviewWeek = Utils.findRequiredViewAsType(source, R.id.tv_rootview_week, "field 'tvRootviewWeek'", TextView.class);
    target.tvRootviewLeft = Utils.findRequiredViewAsType(source, R.id.tv_rootview_left, "field 'tvRootviewLeft'", TextView.class);
    // The divider is looked up without a type check because its field is a plain View.
    target.viewRootviewDivider = Utils.findRequiredView(source, R.id.view_rootview_divider, "field 'viewRootviewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TreeRootAdapter$ViewHoler target = this.target;
    // Rejects a repeated unbind, since the stored holder is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRootviewDate = null;
    target.tvRootviewWeek = null;
    target.tvRootviewLeft = null;
    target.viewRootviewDivider = null;
  }
}

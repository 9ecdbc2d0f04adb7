/*
 * Fills the four fields of a TreeRootAdapter$ViewHoler from a row view and sets them to null in
 * unbind. The three text views are checked to be TextViews. The divider is taken as a plain View,
 * so only its presence is checked. unbind may run only once; a second call throws because the
 * first already cleared the target.
 */
package cn.com.solvovex.mhsc.nymph.doctor.views.adapter;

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

    // Each TextView lookup throws if its id is missing or the view has a different class.
    target.tvRootviewDate = Utils.findRequiredViewAsType(source, R.id.tv_rootview_date, "field 'tvRootviewDate'", TextView.class);
    target.tvRootviewWeek = Utils.findRequiredViewAsType(source, R.id.tv_rootview_week, "field 'tvRootviewWeek'", TextView.class);
    target.tvRootviewLeft = Utils.findRequiredViewAsType(source, R.id.tv_rootview_left, "field 'tvRootviewLeft'", TextView.class);
    // findRequiredView only requires that the id exists, since the field's type is View.
    target.viewRootviewDivider = Utils.findRequiredView(source, R.id.view_rootview_divider, "field 'viewRootviewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TreeRootAdapter$ViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRootviewDate = null;
    target.tvRootviewWeek = null;
    target.tvRootviewLeft = null;
    target.viewRootviewDivider = null;
  }
}

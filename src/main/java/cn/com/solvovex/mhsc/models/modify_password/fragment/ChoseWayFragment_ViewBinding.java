/*
 * Assigns ChoseWayFragment's seven view fields from the inflated layout by id and clears them
 * again in unbind. No listeners are installed here, since the fragment registers its own click
 * handling.
 */
package cn.com.solvovex.mhsc.models.modify_password.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;

public class ChoseWayFragment_ViewBinding implements Unbinder {
  private ChoseWayFragment target;

  @UiThread
  public ChoseWayFragment_ViewBinding(ChoseWayFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // type.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancel'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tipTv'", TextView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'nextBtn'", Button.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'stateLayout'", MultiStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseWayFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after they are released.
    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancel = null;
    target.tipTv = null;
    target.nextBtn = null;
    target.listView = null;
    target.stateLayout = null;
  }
}

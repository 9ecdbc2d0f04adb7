/*
 * Binds the seven views of the identity-way selection screen into RegChooseIdentifyWayFragment's
 * fields and clears them again on unbind. The constructor requires each id to exist under source
 * with the given type. unbind throws if the bindings are already cleared, and otherwise nulls the
 * same seven fields.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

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

public class RegChooseIdentifyWayFragment_ViewBinding implements Unbinder {
  private RegChooseIdentifyWayFragment target;

  @UiThread
  public RegChooseIdentifyWayFragment_ViewBinding(RegChooseIdentifyWayFragment target, View source) {
    this.target = target;

    // ivHome and ivCancel are bound as TextView despite their prefixes, and the fragment's click
    // switch relies on these ids.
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
    RegChooseIdentifyWayFragment target = this.target;
    // target doubles as the cleared flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancel = null;
    target.tipTv = null;
    target.nextBtn = null;
    target.listView = null;
    target.stateLayout = null;
  }
}

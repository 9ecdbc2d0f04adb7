/*
 * Assigns five views of the inflated layout (toolbar label, back and cancel buttons, WebView and
 * state layout) to RegUnionPayIdentifyFragment fields by id. No click listeners are attached here,
 * because the fragment wires its toolbar buttons itself. unbind clears the fields and fails if
 * called twice.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;

public class RegUnionPayIdentifyFragment_ViewBinding implements Unbinder {
  private RegUnionPayIdentifyFragment target;

  @UiThread
  public RegUnionPayIdentifyFragment_ViewBinding(RegUnionPayIdentifyFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view type differs, so layout errors surface
    // when the fragment binds.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancel'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'stateLayout'", AutoStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegUnionPayIdentifyFragment target = this.target;
    // A second call throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's stateLayout null checks rely on these fields being cleared here, which tells
    // late network callbacks that the view is gone.
    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancel = null;
    target.webView = null;
    target.stateLayout = null;
  }
}

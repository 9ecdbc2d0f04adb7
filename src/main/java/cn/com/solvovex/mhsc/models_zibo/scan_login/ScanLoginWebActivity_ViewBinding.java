/*
 * Connects ScanLoginWebActivity's three view fields to the views with matching ids when
 * constructed, and clears them again in unbind.
 */
package cn.com.solvovex.mhsc.models_zibo.scan_login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ScanLoginWebActivity_ViewBinding implements Unbinder {
  private ScanLoginWebActivity target;

  @UiThread
  public ScanLoginWebActivity_ViewBinding(ScanLoginWebActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webview'", WebView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'txtTitle'", TextView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loadingProgress, "field 'loadingProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanLoginWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.txtTitle = null;
    target.loadingProgress = null;
  }
}

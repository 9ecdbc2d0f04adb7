/*
 * Connects BacchusWebActivity's three @BindView fields to views found under the given root and
 * fails if any id is missing or has the wrong type. unbind clears them again. unbind may run only
 * once, because a second call finds the target already null and throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.bacchus.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BacchusWebActivity_ViewBinding implements Unbinder {
  private BacchusWebActivity target;

  @UiThread
  public BacchusWebActivity_ViewBinding(BacchusWebActivity target, View source) {
    this.target = target;

    target.wvLoader = Utils.findRequiredViewAsType(source, R.id.newwv_loader, "field 'wvLoader'", WebView.class);
    target.exit_button = Utils.findRequiredViewAsType(source, R.id.exit_button1, "field 'exit_button'", Button.class);
    target.exit_alipay = Utils.findRequiredViewAsType(source, R.id.exit_alipay, "field 'exit_alipay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BacchusWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvLoader = null;
    target.exit_button = null;
    target.exit_alipay = null;
  }
}

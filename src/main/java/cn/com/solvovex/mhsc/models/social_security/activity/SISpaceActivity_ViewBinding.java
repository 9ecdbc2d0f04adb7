/*
 * Butter Knife view binding for SISpaceActivity. The constructor finds three views by id in the
 * given root and assigns them to the activity's fields. unbind clears those fields and the stored
 * activity reference.
 */
package cn.com.solvovex.mhsc.models.social_security.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ScaleImageView;

public class SISpaceActivity_ViewBinding implements Unbinder {
  private SISpaceActivity target;

  @UiThread
  public SISpaceActivity_ViewBinding(SISpaceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent from the
    // layout or the view has a different type.
    target.img_si_space = Utils.findRequiredViewAsType(source, R.id.img_si_space, "field 'img_si_space'", ScaleImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.txt_toolbar_center = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'txt_toolbar_center'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SISpaceActivity target = this.target;
    // A second call to unbind throws, because the target reference was set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_si_space = null;
    target.webView = null;
    target.txt_toolbar_center = null;
  }
}

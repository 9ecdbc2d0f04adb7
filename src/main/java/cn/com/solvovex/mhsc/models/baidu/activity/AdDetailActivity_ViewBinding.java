/*
 * Connects AdDetailActivity's two view fields to views found by id in a source view, and clears
 * them again on unbind. The constructor must run before the activity touches either field.
 */
package cn.com.solvovex.mhsc.models.baidu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AdDetailActivity_ViewBinding implements Unbinder {
  private AdDetailActivity target;

  @UiThread
  public AdDetailActivity_ViewBinding(AdDetailActivity target, View source) {
    this.target = target;

    target.mWv_detail = Utils.findRequiredViewAsType(source, R.id.wv_addetail, "field 'mWv_detail'", WebView.class);
    target.mTvt_center = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'mTvt_center'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdDetailActivity target = this.target;
    // Unbinding works only once. The stored target is cleared before its fields are nulled, so a
    // second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWv_detail = null;
    target.mTvt_center = null;
  }
}

/*
 * Wires BusinessDetailActivity to its layout: the constructor finds the image view, the no-data
 * layout and the WebView by id under the source view, casts each to its field type and assigns it,
 * failing if any is absent. unbind clears all three fields and its own target reference, so a
 * second call throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models.business_progress.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ScaleImageView;

public class BusinessDetailActivity_ViewBinding implements Unbinder {
  private BusinessDetailActivity target;

  @UiThread
  public BusinessDetailActivity_ViewBinding(BusinessDetailActivity target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ScaleImageView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'noDataLayout'", RelativeLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.noDataLayout = null;
    target.webview = null;
  }
}

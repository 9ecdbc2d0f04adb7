/*
 * Binds WebPayActivity's six view fields from the given root and sends clicks on the back icon to
 * onBackClick. It does this through a debouncing listener that ignores rapid repeat clicks. The
 * back view is kept in backView so unbind can remove that listener. unbind nulls every field and
 * may run only once; a second call throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.bacchus.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class WebPayActivity_ViewBinding implements Unbinder {
  private WebPayActivity target;

  private View backView;

  @UiThread
  public WebPayActivity_ViewBinding(final WebPayActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is looked up once and used for both the field and the click handler, so if it is
    // missing, one error names both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'backIv' and method 'onBackClick'");
    target.backIv = Utils.castView(view, R.id.iv_back, "field 'backIv'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", BacchusWebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'toolbar'", FrameLayout.class);
    target.failLayout = Utils.findRequiredViewAsType(source, R.id.load_fail, "field 'failLayout'", LinearLayout.class);
    target.loadingPb = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'loadingPb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.webView = null;
    target.toolbar = null;
    target.failLayout = null;
    target.loadingPb = null;

    // Clearing the listener drops the activity reference held by the anonymous click handler.
    backView.setOnClickListener(null);
    backView = null;
  }
}

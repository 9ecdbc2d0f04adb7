/*
 * Connects CertificationStartActivity's views and click handlers from a root view, and undoes this
 * in unbind. The constructor finds each view by id, assigns tvTtile and webView, and attaches
 * click listeners to the back and start views. The listeners call the target's methods. It keeps
 * backView and startView so that unbind can detach those listeners. unbind clears target first, so
 * a second call throws.
 */
package cn.com.solvovex.mhsc.models_yingkou.certification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CertificationStartActivity_ViewBinding implements Unbinder {
  private CertificationStartActivity target;

  private View backView;

  private View startView;

  @UiThread
  public CertificationStartActivity_ViewBinding(final CertificationStartActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the given type. The description string
    // names the field in that error.
    target.tvTtile = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTtile'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so finish or start is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onStartClick'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationStartActivity target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTtile = null;
    target.webView = null;

    // Removing the listeners matters because they capture target, and would otherwise keep the
    // activity reachable through these views.
    backView.setOnClickListener(null);
    backView = null;
    startView.setOnClickListener(null);
    startView = null;
  }
}

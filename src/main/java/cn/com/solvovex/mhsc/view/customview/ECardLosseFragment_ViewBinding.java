/*
 * Connects ECardLosseFragment to its inflated layout. The constructor looks up tv_info and the two
 * buttons by id, failing if a view is missing or of the wrong type, and routes each button's
 * debounced clicks to the matching fragment method. unbind clears the text field and both
 * listeners and may run only once.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ECardLosseFragment_ViewBinding implements Unbinder {
  private ECardLosseFragment target;

  private View positiveButtonView;

  private View negativeButtonView;

  @UiThread
  public ECardLosseFragment_ViewBinding(final ECardLosseFragment target, View source) {
    this.target = target;

    View view;
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_positive, "method 'onVIewConfirmClick'");
    positiveButtonView = view;
    // The debouncing listener ignores clicks until the main thread has run the re-enable it posts
    // after a handled one, so a quick double tap calls dismiss once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVIewConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_nagtive, "method 'onVIewNetiveClick'");
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVIewNetiveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ECardLosseFragment target = this.target;
    // A second unbind finds target already null and throws, rather than touching listeners and
    // views released earlier.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_info = null;

    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
  }
}

/*
 * Connects DatePickDialogFragment to its inflated layout. The constructor looks up the two date
 * labels and the confirm button by id, failing if a view is missing or of the wrong type, and
 * routes the button's debounced clicks to click(). unbind reverses this and may run only once.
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

public class DatePickDialogFragment_ViewBinding implements Unbinder {
  private DatePickDialogFragment target;

  private View negativeButtonView;

  @UiThread
  public DatePickDialogFragment_ViewBinding(final DatePickDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tv_qs = Utils.findRequiredViewAsType(source, R.id.tv_date_qs, "field 'tv_qs'", TextView.class);
    target.tv_zz = Utils.findRequiredViewAsType(source, R.id.tv_date_zz, "field 'tv_zz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_nagtive, "method 'click'");
    negativeButtonView = view;
    // The debouncing listener ignores further clicks until the main thread has run the re-enable
    // it posts after a handled click, so a quick double tap reports the range once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePickDialogFragment target = this.target;
    // A second unbind finds target already null and throws, rather than touching views released
    // earlier.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_qs = null;
    target.tv_zz = null;

    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
  }
}

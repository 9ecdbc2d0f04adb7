/*
 * Wires AccountCodeActivity to its layout: finds the title and code views by id and assigns them
 * to the activity's fields, and routes taps on ll_refresh to onRefreshClick. unbind undoes all of
 * this and may run only once.
 */
package cn.com.solvovex.mhsc.models_taian.ecard_entrance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AccountCodeActivity_ViewBinding implements Unbinder {
  private AccountCodeActivity target;

  private View refreshView;

  @UiThread
  public AccountCodeActivity_ViewBinding(final AccountCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_refresh, "method 'onRefreshClick'");
    refreshView = view;
    // A debouncing listener is used, so a rapid second tap is dropped instead of starting another
    // refresh request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefreshClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountCodeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCode = null;

    // The listener is detached so the view no longer holds a reference back to the activity.
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}

/*
 * Connects the payment success screen to its layout. The constructor finds the amount and payee
 * text views and assigns them into the activity. It also hooks the close button to onCloseClick
 * through a debouncing listener. unbind clears the fields and the listener, and can run only once.
 */
package cn.com.solvovex.mhsc.models.ecard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ECardPaySuccessActivity_ViewBinding implements Unbinder {
  private ECardPaySuccessActivity target;

  /**
   * Holds the close button so unbind can detach its listener.
   */
  private View closeView;

  @UiThread
  public ECardPaySuccessActivity_ViewBinding(final ECardPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
    target.payeeTv = Utils.findRequiredViewAsType(source, R.id.tv_payee, "field 'payeeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ECardPaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the null check above and throws.
    this.target = null;

    target.amountTv = null;
    target.payeeTv = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}

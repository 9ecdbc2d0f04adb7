/*
 * Connects the payment failure screen to its layout. The constructor looks up each required view
 * in the source hierarchy and stores it in the activity's fields. It also attaches a debouncing
 * click listener that calls onCloseClick to the close button. unbind reverses this once, clearing
 * the fields and the listener.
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

public class ECardPayFailActivity_ViewBinding implements Unbinder {
  private ECardPayFailActivity target;

  /**
   * Kept only so unbind can remove the click listener attached in the constructor.
   */
  private View closeView;

  @UiThread
  public ECardPayFailActivity_ViewBinding(final ECardPayFailActivity target, View source) {
    this.target = target;

    View view;
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
    target.payeeTv = Utils.findRequiredViewAsType(source, R.id.tv_payee, "field 'payeeTv'", TextView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'reasonTv'", TextView.class);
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
    ECardPayFailActivity target = this.target;
    // target is cleared on the first call, so a second unbind call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountTv = null;
    target.payeeTv = null;
    target.reasonTv = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}

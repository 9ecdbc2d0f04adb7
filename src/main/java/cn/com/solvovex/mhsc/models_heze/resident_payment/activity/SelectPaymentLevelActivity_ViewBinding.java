/*
 * Connects SelectPaymentLevelActivity to its layout when the activity calls ButterKnife.bind. The
 * constructor looks up each annotated view by id into the activity's fields. It also attaches
 * click listeners that call onCancelClick and onConfirmClick. unbind reverses all of it; the two
 * clickable views are held in fields so unbind can detach their listeners.
 */
package cn.com.solvovex.mhsc.models_heze.resident_payment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SelectPaymentLevelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private SelectPaymentLevelActivity target;

  private View toolbarRightView;

  private View confirmView;

  @UiThread
  public SelectPaymentLevelActivity_ViewBinding(final SelectPaymentLevelActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view is not a TextView, so a
    // layout change fails at bind time instead of as a later null.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    // The right toolbar view is both the tvRight field and the onCancelClick target, so it is
    // found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvRight' and method 'onCancelClick'");
    target.tvRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvRight'", TextView.class);
    toolbarRightView = view;
    // The debouncing listener ignores repeat clicks arriving in quick succession, so a double tap
    // does not run onCancelClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    target.rvLevels = Utils.findRequiredViewAsType(source, R.id.rv_levels, "field 'rvLevels'", RecyclerView.class);
    // btn_confirm has no field of its own; only its click is bound, and the view is kept so unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPaymentLevelActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvLevels = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // classes after unbinding.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

/*
 * Connects ConfirmPasswordFragment's annotated view fields and its close-click handler to views in
 * an inflated layout, and undoes that on unbind. The constructor looks up each view by id, failing
 * if one is missing or of the wrong type, and wires the close icon to onCloseClick. unbind clears
 * the same fields and listener so the fragment no longer holds the views.
 */
package cn.com.solvovex.mhsc.models.ecard.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ConfirmPasswordFragment_ViewBinding implements Unbinder {
  private ConfirmPasswordFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View closeView;

  @UiThread
  public ConfirmPasswordFragment_ViewBinding(final ConfirmPasswordFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // text names the field in that error.
    target.pw0Iv = Utils.findRequiredViewAsType(source, R.id.iv_pw0, "field 'pw0Iv'", ImageView.class);
    target.pw1Iv = Utils.findRequiredViewAsType(source, R.id.iv_pw1, "field 'pw1Iv'", ImageView.class);
    target.pw2Iv = Utils.findRequiredViewAsType(source, R.id.iv_pw2, "field 'pw2Iv'", ImageView.class);
    target.pw3Iv = Utils.findRequiredViewAsType(source, R.id.iv_pw3, "field 'pw3Iv'", ImageView.class);
    target.pw4Iv = Utils.findRequiredViewAsType(source, R.id.iv_pw4, "field 'pw4Iv'", ImageView.class);
    target.pw5Iv = Utils.findRequiredViewAsType(source, R.id.iv_pw5, "field 'pw5Iv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    closeView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has already handled,
    // so a quick double tap closes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmPasswordFragment target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pw0Iv = null;
    target.pw1Iv = null;
    target.pw2Iv = null;
    target.pw3Iv = null;
    target.pw4Iv = null;
    target.pw5Iv = null;
    target.titleTv = null;
    target.amountTv = null;
    target.tipTv = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}

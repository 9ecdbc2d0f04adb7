/*
 * Binds KeepInfoBaseFragment's fields and click handlers to views found under the given root, and
 * undoes that binding in unbind. The constructor looks up each required view by id, casts it, and
 * attaches Butterknife debouncing listeners for confirm, send and back. unbind clears every field
 * and listener, and a second call throws.
 */
package cn.com.solvovex.mhsc.models_dongying.keepinformation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class KeepInfoBaseFragment_ViewBinding implements Unbinder {
  private KeepInfoBaseFragment target;

  private View confirmView;

  private View sendView;

  private View backView;

  @UiThread
  public KeepInfoBaseFragment_ViewBinding(final KeepInfoBaseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is absent, so every bound view must exist in the inflated
    // layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onConfirmClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onSendClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendClick();
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.textYzm = Utils.findRequiredViewAsType(source, R.id.text_yzm, "field 'textYzm'", TextView.class);
    // The back view is kept only so its listener can be removed; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepInfoBaseFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnConfirm = null;
    target.tvLabel = null;
    target.etInput = null;
    target.etVerifyCode = null;
    target.btnSend = null;
    target.tvTips = null;
    target.textYzm = null;

    // Each listener captures the fragment through the final target parameter, so detaching them
    // releases that reference.
    confirmView.setOnClickListener(null);
    confirmView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

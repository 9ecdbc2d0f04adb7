/*
 * Wires WHApplyCardActivity's form fields and click handlers to the views in its layout, and
 * undoes the wiring on unbind. The constructor looks up each view by id and stores most of them in
 * activity fields. Views that also have a handler are kept in a private field here and given a
 * debouncing listener that calls the activity's method. Three views share showSelect, and the
 * submit and back buttons get only a handler. unbind nulls the activity's view fields, then
 * detaches the fifteen listeners and drops the kept views, after which the binding cannot be used
 * again.
 */
package cn.com.solvovex.mhsc.models_taian.apply_card.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class WHApplyCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private WHApplyCardActivity target;

  /**
   * Views that carry a click listener, one for each handler bound in the constructor, kept so that
   * unbind can remove each listener.
   */
  private View jhrxbView;
  private View jhrqsrqView;
  private View jhrzzrqView;
  private View mzView;
  private View gjView;
  private View qsrqView;
  private View zzrqView;
  private View zkyhView;
  private View yczpView;
  private View hkxzView;
  private View hyzkView;
  private View whcdView;
  private View sendView;
  private View submitView;
  private View backView;

  @UiThread
  public WHApplyCardActivity_ViewBinding(WHApplyCardActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.tvXm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'tvXm'", TextView.class);
    target.tvSfzhm = Utils.findRequiredViewAsType(source, R.id.tv_sfzhm, "field 'tvSfzhm'", TextView.class);
    target.llJhr = Utils.findRequiredViewAsType(source, R.id.ll_jhr, "field 'llJhr'", LinearLayout.class);
    target.etJhrxm = Utils.findRequiredViewAsType(source, R.id.et_jhrxm, "field 'etJhrxm'", EditText.class);
    target.etJhrsfzh = Utils.findRequiredViewAsType(source, R.id.et_jhrsfzh, "field 'etJhrsfzh'", EditText.class);
    // The view is found first as a plain View so the same reference can be cast into the field and
    // also receive the listener. The description string names both for the error thrown when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.tv_jhrxb, "field 'tvJhrxb' and method 'onJhrxbClick'");
    target.tvJhrxb = Utils.castView(view, R.id.tv_jhrxb, "field 'tvJhrxb'", TextView.class);
    jhrxbView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJhrxbClick();
      }
    });
    // Plain inputs such as this EditText get a field only, with no listener and no kept reference.
    target.etJhrlxdh = Utils.findRequiredViewAsType(source, R.id.et_jhrlxdh, "field 'etJhrlxdh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jhrqsrq, "field 'tvJhrqsrq' and method 'onJhrqsrqClick'");
    target.tvJhrqsrq = Utils.castView(view, R.id.tv_jhrqsrq, "field 'tvJhrqsrq'", TextView.class);
    jhrqsrqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJhrqsrqClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jhrzzrq, "field 'tvJhrzzrq' and method 'onjhrzzrqClick'");
    target.tvJhrzzrq = Utils.castView(view, R.id.tv_jhrzzrq, "field 'tvJhrzzrq'", TextView.class);
    jhrzzrqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onjhrzzrqClick();
      }
    });
    target.etJhrdw = Utils.findRequiredViewAsType(source, R.id.et_jhrdw, "field 'etJhrdw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_mz, "field 'tvMz' and method 'onMzClick'");
    target.tvMz = Utils.castView(view, R.id.tv_mz, "field 'tvMz'", TextView.class);
    mzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMzClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gj, "field 'tvGj' and method 'onGjClick'");
    target.tvGj = Utils.castView(view, R.id.tv_gj, "field 'tvGj'", TextView.class);
    gjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGjClick();
      }
    });
    target.etSjhm = Utils.findRequiredViewAsType(source, R.id.et_sjhm, "field 'etSjhm'", EditText.class);
    target.etYzbm = Utils.findRequiredViewAsType(source, R.id.et_yzbm, "field 'etYzbm'", EditText.class);
    target.etTxdz = Utils.findRequiredViewAsType(source, R.id.et_txdz, "field 'etTxdz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_qsrq, "field 'tvQsrq' and method 'onQsrqClick'");
    target.tvQsrq = Utils.castView(view, R.id.tv_qsrq, "field 'tvQsrq'", TextView.class);
    qsrqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQsrqClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zzrq, "field 'tvZzqr' and method 'onZzrqClick'");
    target.tvZzqr = Utils.castView(view, R.id.tv_zzrq, "field 'tvZzqr'", TextView.class);
    zzrqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZzrqClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zkyh, "field 'tvZkyh' and method 'onZkyhClick'");
    target.tvZkyh = Utils.castView(view, R.id.tv_zkyh, "field 'tvZkyh'", TextView.class);
    zkyhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZkyhClick();
      }
    });
    // iv_yczp is cast to ImageView, unlike the other clickable views here, which are TextView or
    // Button.
    view = Utils.findRequiredView(source, R.id.iv_yczp, "field 'ivYczp' and method 'onYczpClick'");
    target.ivYczp = Utils.castView(view, R.id.iv_yczp, "field 'ivYczp'", ImageView.class);
    yczpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYczpClick();
      }
    });
    target.llSczp = Utils.findRequiredViewAsType(source, R.id.ll_sczp, "field 'llSczp'", LinearLayout.class);
    target.tvTsxx = Utils.findRequiredViewAsType(source, R.id.tv_tsxx, "field 'tvTsxx'", TextView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    // tv_hkxz, tv_hyzk and tv_whcd all call showSelect. Unlike every other handler here, they pass
    // the clicked view, so showSelect receives which of the three was tapped.
    view = Utils.findRequiredView(source, R.id.tv_hkxz, "field 'tv_hkxz' and method 'showSelect'");
    target.tv_hkxz = Utils.castView(view, R.id.tv_hkxz, "field 'tv_hkxz'", TextView.class);
    hkxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hyzk, "field 'tv_hyzk' and method 'showSelect'");
    target.tv_hyzk = Utils.castView(view, R.id.tv_hyzk, "field 'tv_hyzk'", TextView.class);
    hyzkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_whcd, "field 'tv_whcd' and method 'showSelect'");
    target.tv_whcd = Utils.castView(view, R.id.tv_whcd, "field 'tv_whcd'", TextView.class);
    whcdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelect(p0);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onSendClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    target.yzm_ll = Utils.findRequiredViewAsType(source, R.id.ll_yzm, "field 'yzm_ll'", LinearLayout.class);
    // Looked up without a type cast, so any View is accepted for ll_zkyh.
    target.ll_zkyh = Utils.findRequiredView(source, R.id.ll_zkyh, "field 'll_zkyh'");
    target.tv_zjzzrq = Utils.findRequiredViewAsType(source, R.id.tv_zjzzrq, "field 'tv_zjzzrq'", TextView.class);
    target.tv_zjqsrq = Utils.findRequiredViewAsType(source, R.id.tv_zjqsrq, "field 'tv_zjqsrq'", TextView.class);
    target.et_qfjg = Utils.findRequiredViewAsType(source, R.id.et_qfjg, "field 'et_qfjg'", EditText.class);
    target.ll_age = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'll_age'", LinearLayout.class);
    // The submit and back views bind only a method, so the activity has no field for them and only
    // submitView and backView hold the reference.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WHApplyCardActivity target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The thirty-four activity fields set in the constructor are cleared here so the activity
    // stops referencing its views; a field added to the constructor needs a matching line here.
    target.tvTitle = null;
    target.tvXm = null;
    target.tvSfzhm = null;
    target.llJhr = null;
    target.etJhrxm = null;
    target.etJhrsfzh = null;
    target.tvJhrxb = null;
    target.etJhrlxdh = null;
    target.tvJhrqsrq = null;
    target.tvJhrzzrq = null;
    target.etJhrdw = null;
    target.tvMz = null;
    target.tvGj = null;
    target.etSjhm = null;
    target.etYzbm = null;
    target.etTxdz = null;
    target.tvQsrq = null;
    target.tvZzqr = null;
    target.tvZkyh = null;
    target.ivYczp = null;
    target.llSczp = null;
    target.tvTsxx = null;
    target.ll_info = null;
    target.tv_hkxz = null;
    target.tv_hyzk = null;
    target.tv_whcd = null;
    target.etVerifyCode = null;
    target.btnSend = null;
    target.yzm_ll = null;
    target.ll_zkyh = null;
    target.tv_zjzzrq = null;
    target.tv_zjqsrq = null;
    target.et_qfjg = null;
    target.ll_age = null;

    // Each kept view has its listener removed, which also drops that listener's reference to
    // target, and then the view reference itself is released.
    jhrxbView.setOnClickListener(null);
    jhrxbView = null;
    jhrqsrqView.setOnClickListener(null);
    jhrqsrqView = null;
    jhrzzrqView.setOnClickListener(null);
    jhrzzrqView = null;
    mzView.setOnClickListener(null);
    mzView = null;
    gjView.setOnClickListener(null);
    gjView = null;
    qsrqView.setOnClickListener(null);
    qsrqView = null;
    zzrqView.setOnClickListener(null);
    zzrqView = null;
    zkyhView.setOnClickListener(null);
    zkyhView = null;
    yczpView.setOnClickListener(null);
    yczpView = null;
    hkxzView.setOnClickListener(null);
    hkxzView = null;
    hyzkView.setOnClickListener(null);
    hyzkView = null;
    whcdView.setOnClickListener(null);
    whcdView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

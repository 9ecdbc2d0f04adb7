/*
 * Binding glue used by ButterKnife.bind in FourElementsActivity. The constructor looks up each
 * required view by id, casts it into the activity's fields, and attaches debounced click listeners
 * that call onBackClick and onBtnCommitClick. unbind reverses this by clearing the target, every
 * field and both listeners, and it may run only once.
 */
package cn.com.solvovex.mhsc.models.ecard_new.activity;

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

public class FourElementsActivity_ViewBinding implements Unbinder {
  private FourElementsActivity target;

  /**
   * Kept so unbind can detach the two click listeners; the other views only need their fields
   * cleared.
   */
  private View ivBackView;
  private View commitView;

  @UiThread
  public FourElementsActivity_ViewBinding(FourElementsActivity target, View source) {
    this.target = target;

    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // a renamed id shows up at bind time rather than as a later null.
    View ivBackView = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(ivBackView, R.id.iv_back, "field 'ivBack'", ImageView.class);
    this.ivBackView = ivBackView;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap runs the handler once.
    ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'etIdCard'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'etPhone'", EditText.class);
    target.tvPhoneTsxx = Utils.findRequiredViewAsType(source, R.id.tv_tsxx, "field 'tvPhoneTsxx'", TextView.class);
    target.llBankNo = Utils.findRequiredViewAsType(source, R.id.ll_bank_no, "field 'llBankNo'", LinearLayout.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.ll_phone_tip = Utils.findRequiredViewAsType(source, R.id.ll_phone_tip, "field 'll_phone_tip'", LinearLayout.class);
    View commitView = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onBtnCommitClick'");
    target.btn_commit = Utils.castView(commitView, R.id.btn_commit, "field 'btn_commit'", Button.class);
    this.commitView = commitView;
    // Same debouncing as the back view, which keeps a double tap on commit from sending two
    // requests.
    commitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnCommitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FourElementsActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.etIdCard = null;
    target.etPhone = null;
    target.tvPhoneTsxx = null;
    target.llBankNo = null;
    target.ll_phone = null;
    target.ll_phone_tip = null;
    target.btn_commit = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}

/*
 * Wires FourElementsActivity to its layout. It assigns the title, back icon, four input fields and
 * two hint views by id, and routes taps on iv_back to onBackClick and taps on btn_commit to
 * onBtnCommitClick. The clickable views are kept so unbind can detach their listeners after
 * clearing the fields.
 */
package cn.com.solvovex.mhsc.models_taian.ecard_entrance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class FourElementsActivity_ViewBinding implements Unbinder {
  private FourElementsActivity target;

  private View backView;

  private View commitView;

  @UiThread
  public FourElementsActivity_ViewBinding(final FourElementsActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is looked up once and used both as the ivBack field and as the click source, so the
    // field and the back handler always refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops a rapid repeat tap, so the back handler does not run twice in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'etIdCard'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'etPhone'", EditText.class);
    target.etBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'etBankNo'", EditText.class);
    target.tvPhoneTsxx = Utils.findRequiredViewAsType(source, R.id.tv_tsxx, "field 'tvPhoneTsxx'", TextView.class);
    target.tvBankTsxx = Utils.findRequiredViewAsType(source, R.id.tv_bank_tsxx, "field 'tvBankTsxx'", TextView.class);
    // btn_commit has no field; only its listener is bound, and the view is kept in commitView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onBtnCommitClick'");
    commitView = view;
    // Debouncing also keeps a double tap from sending two checkFourElements requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.etIdCard = null;
    target.etPhone = null;
    target.etBankNo = null;
    target.tvPhoneTsxx = null;
    target.tvBankTsxx = null;

    // Listeners are detached so neither view keeps the activity reachable after teardown.
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}

/*
 * Links the fragment's @BindView fields to views in the inflated layout and clears them again. The
 * constructor looks up each id in source and assigns the view to the matching field of target.
 * unbind later sets each of those same fields to null, which is why the fragment's async callbacks
 * check fields such as btnNext for null before using them. A binding can be unbound only once.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RegUserNamePasswordFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null here means the bindings were already cleared.
   */
  private RegUserNamePasswordFragment target;

  @UiThread
  public RegUserNamePasswordFragment_ViewBinding(RegUserNamePasswordFragment target, View source) {
    this.target = target;

    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etEnsurePassword = Utils.findRequiredViewAsType(source, R.id.et_ensure_password, "field 'etEnsurePassword'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.agreementTxt = Utils.findRequiredViewAsType(source, R.id.txt_agreement, "field 'agreementTxt'", TextView.class);
    target.tv_tsxx = Utils.findRequiredViewAsType(source, R.id.tv_tsxx, "field 'tv_tsxx'", TextView.class);
    target.include_password_progress = Utils.findRequiredViewAsType(source, R.id.include_password_progress, "field 'include_password_progress'", LinearLayout.class);
    target.pwWeakIv = Utils.findRequiredViewAsType(source, R.id.iv_password_weak, "field 'pwWeakIv'", ImageView.class);
    target.pwMidIv = Utils.findRequiredViewAsType(source, R.id.iv_password_mid, "field 'pwMidIv'", ImageView.class);
    target.pwGreatIv = Utils.findRequiredViewAsType(source, R.id.iv_password_great, "field 'pwGreatIv'", ImageView.class);
    target.pwWeakTv = Utils.findRequiredViewAsType(source, R.id.tv_password_weak, "field 'pwWeakTv'", TextView.class);
    target.pwMidTv = Utils.findRequiredViewAsType(source, R.id.tv_password_mid, "field 'pwMidTv'", TextView.class);
    target.pwGreatTv = Utils.findRequiredViewAsType(source, R.id.tv_password_great, "field 'pwGreatTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tipTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
    target.eAccountLayout = Utils.findRequiredViewAsType(source, R.id.layout_e_account, "field 'eAccountLayout'", LinearLayout.class);
    target.ensurePasswordLayout = Utils.findRequiredViewAsType(source, R.id.layout_ensure_password, "field 'ensurePasswordLayout'", LinearLayout.class);
    target.tvAccountLabel = Utils.findRequiredViewAsType(source, R.id.tv_account_label, "field 'tvAccountLabel'", TextView.class);
    // setupViews passes this view to the keyboard builder, so binding must finish before
    // setupViews runs.
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboardview, "field 'keyboardView'", KeyboardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing the field before nulling the views makes a second
    // unbind throw instead of running again.
    RegUserNamePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields reset here are the same ones assigned in the constructor. A @BindView field added
    // to the fragment must be handled in both places.
    target.ivHome = null;
    target.labelToolbarCenter = null;
    target.ivCancle = null;
    target.etName = null;
    target.etPassword = null;
    target.etEnsurePassword = null;
    target.btnNext = null;
    target.cbAgreement = null;
    target.agreementTxt = null;
    target.tv_tsxx = null;
    target.include_password_progress = null;
    target.pwWeakIv = null;
    target.pwMidIv = null;
    target.pwGreatIv = null;
    target.pwWeakTv = null;
    target.pwMidTv = null;
    target.pwGreatTv = null;
    target.tipTv = null;
    target.backIv = null;
    target.eAccountLayout = null;
    target.ensurePasswordLayout = null;
    target.tvAccountLabel = null;
    target.keyboardView = null;
  }
}

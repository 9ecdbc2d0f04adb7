/*
 * Wires BaseInfoActivity's layout to its fields. The constructor looks up every required view
 * under source by resource id and stores each one in a field on the target. It also attaches
 * debounced click listeners to the guardian-gender text and the save button, which forward to
 * selectGuardianGender and onSaveClick. The binding holds the activity and those two clickable
 * views until unbind runs, which may happen once. After that the activity's view fields are null
 * and both listeners are detached. Construction must run on the UI thread against an inflated
 * hierarchy that contains every listed id.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.base_info.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; the first unbind sets it to null, which is how
   * a second call is detected.
   */
  private BaseInfoActivity target;

  /**
   * The two views that carry listeners are kept here, apart from the target's fields, so unbind
   * can still reach them after target.guarderSexTv and target.saveBtn have been nulled.
   */
  private View guarderSexView;
  private View saveView;

  /**
   * Each findRequiredViewAsType call throws IllegalStateException, naming the quoted field, when
   * the id is absent from source or the view is not of the given class. A layout lacking any of
   * these ids therefore fails here rather than later with a null field. Lookups run in the order
   * shown, so a failure leaves the earlier fields already assigned.
   */
  @UiThread
  public BaseInfoActivity_ViewBinding(BaseInfoActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.tv_info_name = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tv_info_name'", TextView.class);
    target.tv_info_sex = Utils.findRequiredViewAsType(source, R.id.tv_info_sex, "field 'tv_info_sex'", TextView.class);
    target.tv_info_birthday = Utils.findRequiredViewAsType(source, R.id.tv_info_birthday, "field 'tv_info_birthday'", TextView.class);
    target.tv_info_card = Utils.findRequiredViewAsType(source, R.id.tv_info_card, "field 'tv_info_card'", TextView.class);
    target.rl_info_nation = Utils.findRequiredViewAsType(source, R.id.rl_info_nation, "field 'rl_info_nation'", RelativeLayout.class);
    target.rl_info_residence = Utils.findRequiredViewAsType(source, R.id.rl_info_residence, "field 'rl_info_residence'", RelativeLayout.class);
    target.rl_info_education = Utils.findRequiredViewAsType(source, R.id.rl_info_education, "field 'rl_info_education'", RelativeLayout.class);
    target.tv_info_nation = Utils.findRequiredViewAsType(source, R.id.tv_info_nation, "field 'tv_info_nation'", TextView.class);
    target.tv_info_residence = Utils.findRequiredViewAsType(source, R.id.tv_info_residence, "field 'tv_info_residence'", TextView.class);
    // The toolbar's right-hand label is bound as saveTv, separate from the saveBtn button bound
    // below; only saveBtn gets a click handler in this binding.
    target.saveTv = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'saveTv'", TextView.class);
    target.tv_info_education = Utils.findRequiredViewAsType(source, R.id.tv_info_education, "field 'tv_info_education'", TextView.class);
    target.et_mes_address = Utils.findRequiredViewAsType(source, R.id.et_mes_address, "field 'et_mes_address'", EditText.class);
    target.et_info_address = Utils.findRequiredViewAsType(source, R.id.et_info_address, "field 'et_info_address'", EditText.class);
    target.et_info_phone = Utils.findRequiredViewAsType(source, R.id.et_info_phone, "field 'et_info_phone'", EditText.class);
    target.et_info_code = Utils.findRequiredViewAsType(source, R.id.et_info_code, "field 'et_info_code'", EditText.class);
    target.et_info_help_phone = Utils.findRequiredViewAsType(source, R.id.et_info_help_phone, "field 'et_info_help_phone'", EditText.class);
    target.guarderNameTv = Utils.findRequiredViewAsType(source, R.id.tv_guarder_name, "field 'guarderNameTv'", TextView.class);
    View view;
    // Found untyped first so the same View can be cast into the field and also receive the
    // listener; the description names both the field and the method so a lookup failure reports
    // both.
    view = Utils.findRequiredView(source, R.id.tv_guarder_sex, "field 'guarderSexTv' and method 'selectGuardianGender'");
    target.guarderSexTv = Utils.castView(view, R.id.tv_guarder_sex, "field 'guarderSexTv'", TextView.class);
    guarderSexView = view;
    // The debouncing listener ignores further clicks until its re-enable step, posted to the main
    // thread, has run, so a fast double tap calls selectGuardianGender once. The anonymous class
    // captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectGuardianGender();
      }
    });
    target.guarderIdTv = Utils.findRequiredViewAsType(source, R.id.tv_guarder_id, "field 'guarderIdTv'", TextView.class);
    target.guarderPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_guarder_phone, "field 'guarderPhoneTv'", TextView.class);
    target.guarderLl = Utils.findRequiredViewAsType(source, R.id.ll_guarder, "field 'guarderLl'", LinearLayout.class);
    // Same pattern as the gender view: bt_save is cast to Button for saveBtn and wired to
    // onSaveClick through a debounced listener.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'saveBtn' and method 'onSaveClick'");
    target.saveBtn = Utils.castView(view, R.id.bt_save, "field 'saveBtn'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
    // findRequiredView without a class does no cast, so ll_hyzk, rl_hyzk and iv_end_date receive a
    // plain View; only the presence of the id is checked.
    target.ll_hyzk = Utils.findRequiredView(source, R.id.ll_hyzk, "field 'll_hyzk'");
    target.tv_hyzk = Utils.findRequiredViewAsType(source, R.id.tv_hyzk, "field 'tv_hyzk'", TextView.class);
    target.tv_ksrq = Utils.findRequiredViewAsType(source, R.id.tv_ksrq, "field 'tv_ksrq'", TextView.class);
    target.tv_zzrq = Utils.findRequiredViewAsType(source, R.id.tv_zzrq, "field 'tv_zzrq'", TextView.class);
    target.et_qfjg = Utils.findRequiredViewAsType(source, R.id.et_qfjg, "field 'et_qfjg'", EditText.class);
    target.rl_hyzk = Utils.findRequiredView(source, R.id.rl_hyzk, "field 'rl_hyzk'");
    target.iv_end_date = Utils.findRequiredView(source, R.id.iv_end_date, "field 'iv_end_date'");
  }

  /**
   * Callable once per binding: the target reference is read and nulled before any field is
   * cleared, so a second call hits the check and throws. Because of CallSuper, an override must
   * call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its view hierarchy; activity code
    // that reads these fields after unbind sees null.
    target.iv_back = null;
    target.titleTv = null;
    target.tv_info_name = null;
    target.tv_info_sex = null;
    target.tv_info_birthday = null;
    target.tv_info_card = null;
    target.rl_info_nation = null;
    target.rl_info_residence = null;
    target.rl_info_education = null;
    target.tv_info_nation = null;
    target.tv_info_residence = null;
    target.saveTv = null;
    target.tv_info_education = null;
    target.et_mes_address = null;
    target.et_info_address = null;
    target.et_info_phone = null;
    target.et_info_code = null;
    target.et_info_help_phone = null;
    target.guarderNameTv = null;
    target.guarderSexTv = null;
    target.guarderIdTv = null;
    target.guarderPhoneTv = null;
    target.guarderLl = null;
    target.saveBtn = null;
    target.ll_hyzk = null;
    target.tv_hyzk = null;
    target.tv_ksrq = null;
    target.tv_zzrq = null;
    target.et_qfjg = null;
    target.rl_hyzk = null;
    target.iv_end_date = null;

    // Removing the listeners breaks the path from the views back to the activity through the
    // captured target. These fields are used without a null check, which holds because the
    // constructor assigned both before returning.
    guarderSexView.setOnClickListener(null);
    guarderSexView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

/*
 * Binds fields of ApplyCardBasicInfoFragment to views inside a given root and later releases them.
 * The constructor looks up each id with Utils.findRequiredView or findRequiredViewAsType, which
 * throw if the view is missing or of another type. Each result is written straight into the
 * target's fields, so those fields must stay reachable from this package. unbind nulls those same
 * fields and drops the target reference, so a second call throws IllegalStateException. The
 * constructor has to run on the UI thread, before the fragment reads any bound field.
 */
package cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ApplyCardBasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fields; it becomes null after unbind, and that null is what the
   * repeat-call check tests.
   */
  private ApplyCardBasicInfoFragment target;

  @UiThread
  public ApplyCardBasicInfoFragment_ViewBinding(ApplyCardBasicInfoFragment target, View source) {
    this.target = target;

    // ll_root and the view_ fields use the untyped findRequiredView, so their fields accept a
    // plain View and no class check is made; every other lookup is checked against the class
    // passed in.
    target.ll_root = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.txt_back = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txt_back'", TextView.class);
    target.txt_cancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'txt_cancel'", TextView.class);
    // From here through txt_marriage_status the field and id names differ: txt_name reads
    // R.id.txt_apply_basic_name, and so on. Renaming a layout id means editing the id on that
    // line, not the field.
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_apply_basic_name, "field 'txt_name'", TextView.class);
    target.txt_sex = Utils.findRequiredViewAsType(source, R.id.txt_apply_basic_sex, "field 'txt_sex'", TextView.class);
    target.txt_birthday = Utils.findRequiredViewAsType(source, R.id.txt_apply_basic_birthday, "field 'txt_birthday'", TextView.class);
    // txt_phone, txt_zip_code and txt_address are checked as EditText despite sharing the txt_
    // prefix with TextView fields, so a layout that turns them into plain TextViews fails here.
    target.txt_phone = Utils.findRequiredViewAsType(source, R.id.txt_apply_basic_phone, "field 'txt_phone'", EditText.class);
    target.txt_zip_code = Utils.findRequiredViewAsType(source, R.id.txt_apply_basic_zip_code, "field 'txt_zip_code'", EditText.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_apply_basic_address, "field 'txt_address'", EditText.class);
    target.txt_nation = Utils.findRequiredViewAsType(source, R.id.txt_apply_basic_select_nation, "field 'txt_nation'", TextView.class);
    target.txt_edu_level = Utils.findRequiredViewAsType(source, R.id.txt_apply_basic_select_edu_level, "field 'txt_edu_level'", TextView.class);
    target.txt_account_type = Utils.findRequiredViewAsType(source, R.id.txt_apply_basic_select_account_type, "field 'txt_account_type'", TextView.class);
    target.txt_marriage_status = Utils.findRequiredViewAsType(source, R.id.txt_apply_basic_select_marriage_status, "field 'txt_marriage_status'", TextView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    // The mail group binds a view_ View, an ll_ LinearLayout and two TextViews, tv_mailBZ and
    // tv_mail, whose ids match their field names.
    target.view_mail = Utils.findRequiredView(source, R.id.view_mail, "field 'view_mail'");
    target.ll_mail = Utils.findRequiredViewAsType(source, R.id.ll_mail, "field 'll_mail'", LinearLayout.class);
    target.tv_mailBZ = Utils.findRequiredViewAsType(source, R.id.tv_mailBZ, "field 'tv_mailBZ'", TextView.class);
    target.tv_mail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tv_mail'", TextView.class);
    // The yjskr, yjsjhm, yjyzbm and yjdz groups each bind a view_ View, an ll_ LinearLayout and a
    // TextView. The text fields use a tv_ prefix while their ids use txt_, e.g. tv_yjskr reads
    // R.id.txt_yjskr.
    target.view_yjskr = Utils.findRequiredView(source, R.id.view_yjskr, "field 'view_yjskr'");
    target.ll_yjskr = Utils.findRequiredViewAsType(source, R.id.ll_yjskr, "field 'll_yjskr'", LinearLayout.class);
    target.tv_yjskr = Utils.findRequiredViewAsType(source, R.id.txt_yjskr, "field 'tv_yjskr'", TextView.class);
    target.view_yjsjhm = Utils.findRequiredView(source, R.id.view_yjsjhm, "field 'view_yjsjhm'");
    target.ll_yjsjhm = Utils.findRequiredViewAsType(source, R.id.ll_yjsjhm, "field 'll_yjsjhm'", LinearLayout.class);
    target.tv_yjsjhm = Utils.findRequiredViewAsType(source, R.id.txt_yjsjhm, "field 'tv_yjsjhm'", TextView.class);
    target.view_yjyzbm = Utils.findRequiredView(source, R.id.view_yjyzbm, "field 'view_yjyzbm'");
    target.ll_yjyzbm = Utils.findRequiredViewAsType(source, R.id.ll_yjyzbm, "field 'll_yjyzbm'", LinearLayout.class);
    target.tv_yjyzbm = Utils.findRequiredViewAsType(source, R.id.txt_yjyzbm, "field 'tv_yjyzbm'", TextView.class);
    target.view_yjdz = Utils.findRequiredView(source, R.id.view_yjdz, "field 'view_yjdz'");
    target.ll_yjdz = Utils.findRequiredViewAsType(source, R.id.ll_yjdz, "field 'll_yjdz'", LinearLayout.class);
    target.tv_yjdz = Utils.findRequiredViewAsType(source, R.id.txt_yjdz, "field 'tv_yjdz'", TextView.class);
    // Unlike the groups above, the make_bank group binds ll_ first, then the text view, then
    // view_.
    target.ll_make_bank = Utils.findRequiredViewAsType(source, R.id.ll_make_bank, "field 'll_make_bank'", LinearLayout.class);
    target.txt_make_bank = Utils.findRequiredViewAsType(source, R.id.txt_make_bank, "field 'txt_make_bank'", TextView.class);
    target.view_make_bank = Utils.findRequiredView(source, R.id.view_make_bank, "field 'view_make_bank'");
    // view_yjfs is bound alone, with no ll_ layout or text view beside it.
    target.view_yjfs = Utils.findRequiredView(source, R.id.view_yjfs, "field 'view_yjfs'");
    target.ll_zkwd = Utils.findRequiredViewAsType(source, R.id.ll_zkwd, "field 'll_zkwd'", LinearLayout.class);
    target.txt_zkwd = Utils.findRequiredViewAsType(source, R.id.txt_zkwd, "field 'txt_zkwd'", TextView.class);
    // layout_lkdxx is the one field with a layout_ prefix; the three TextViews after it are bound
    // by ids identical to their names.
    target.layout_lkdxx = Utils.findRequiredViewAsType(source, R.id.layout_lkdxx, "field 'layout_lkdxx'", LinearLayout.class);
    target.tv_lkdqx = Utils.findRequiredViewAsType(source, R.id.tv_lkdqx, "field 'tv_lkdqx'", TextView.class);
    target.tv_lkdjd = Utils.findRequiredViewAsType(source, R.id.tv_lkdjd, "field 'tv_lkdjd'", TextView.class);
    target.tv_lkd = Utils.findRequiredViewAsType(source, R.id.tv_lkd, "field 'tv_lkd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCardBasicInfoFragment target = this.target;
    // Guards a repeat unbind: target is cleared before the fields, so a second call stops here
    // instead of touching the fragment again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every field set in the constructor is nulled here in the same order. A field added to one
    // list must be added to the other, or its view stays referenced after unbind.
    target.ll_root = null;
    target.txt_back = null;
    target.txt_cancel = null;
    target.txt_name = null;
    target.txt_sex = null;
    target.txt_birthday = null;
    target.txt_phone = null;
    target.txt_zip_code = null;
    target.txt_address = null;
    target.txt_nation = null;
    target.txt_edu_level = null;
    target.txt_account_type = null;
    target.txt_marriage_status = null;
    target.btn_next = null;
    target.view_mail = null;
    target.ll_mail = null;
    target.tv_mailBZ = null;
    target.tv_mail = null;
    target.view_yjskr = null;
    target.ll_yjskr = null;
    target.tv_yjskr = null;
    target.view_yjsjhm = null;
    target.ll_yjsjhm = null;
    target.tv_yjsjhm = null;
    target.view_yjyzbm = null;
    target.ll_yjyzbm = null;
    target.tv_yjyzbm = null;
    target.view_yjdz = null;
    target.ll_yjdz = null;
    target.tv_yjdz = null;
    target.ll_make_bank = null;
    target.txt_make_bank = null;
    target.view_make_bank = null;
    target.view_yjfs = null;
    target.ll_zkwd = null;
    target.txt_zkwd = null;
    target.layout_lkdxx = null;
    target.tv_lkdqx = null;
    target.tv_lkdjd = null;
    target.tv_lkd = null;
  }
}

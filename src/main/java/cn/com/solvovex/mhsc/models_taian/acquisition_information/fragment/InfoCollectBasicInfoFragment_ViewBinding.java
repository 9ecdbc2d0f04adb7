/*
 * Connects the twenty view fields of InfoCollectBasicInfoFragment to views found by id in the
 * inflated layout, and releases them on unbind. The constructor is marked for the UI thread and
 * works on the fragment's inflated root view. unbind first clears the fragment reference and then
 * sets each field to null; a second call fails. If a layout lacks one of these ids, or has a view
 * of another class under it, binding throws instead of leaving the field null.
 */
package cn.com.solvovex.mhsc.models_taian.acquisition_information.fragment;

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

public class InfoCollectBasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear it; null marks the binding as released.
   */
  private InfoCollectBasicInfoFragment fragment;

  @UiThread
  public InfoCollectBasicInfoFragment_ViewBinding(InfoCollectBasicInfoFragment fragment,
      View source) {
    this.fragment = fragment;

    // Each lookup searches source by id and casts the result to the given class; the quoted text
    // names the field in the error thrown when the id is missing or the class differs.
    fragment.txt_back = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txt_back'", TextView.class);
    fragment.txt_cancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'txt_cancel'", TextView.class);
    fragment.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_apply_basic_name, "field 'txt_name'", TextView.class);
    fragment.txt_sex = Utils.findRequiredViewAsType(source, R.id.txt_apply_basic_sex, "field 'txt_sex'", TextView.class);
    fragment.txt_birthday = Utils.findRequiredViewAsType(source, R.id.txt_apply_basic_birthday, "field 'txt_birthday'", TextView.class);
    fragment.txt_phone = Utils.findRequiredViewAsType(source, R.id.txt_apply_basic_phone, "field 'txt_phone'", EditText.class);
    fragment.txt_zip_code = Utils.findRequiredViewAsType(source, R.id.txt_apply_basic_zip_code, "field 'txt_zip_code'", EditText.class);
    fragment.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_apply_basic_address, "field 'txt_address'", EditText.class);
    fragment.txt_nation = Utils.findRequiredViewAsType(source, R.id.txt_apply_basic_select_nation, "field 'txt_nation'", TextView.class);
    fragment.bankTv = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'bankTv'", TextView.class);
    fragment.orgEt = Utils.findRequiredViewAsType(source, R.id.et_org, "field 'orgEt'", EditText.class);
    fragment.startTv = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'startTv'", TextView.class);
    fragment.endTv = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'endTv'", TextView.class);
    fragment.mailTv = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'mailTv'", TextView.class);
    // mailLl is the only field here whose class does not extend TextView; Button and EditText both
    // do.
    fragment.mailLl = Utils.findRequiredViewAsType(source, R.id.ll_mail, "field 'mailLl'", LinearLayout.class);
    fragment.addressEt = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'addressEt'", EditText.class);
    fragment.contactEt = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'contactEt'", EditText.class);
    fragment.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    fragment.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
    fragment.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoCollectBasicInfoFragment fragment = this.fragment;
    // Fails on a second call, since the first call already set the reference to null.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Setting these to null drops the fragment's references to the view tree, so none of the
    // fields may be used after unbind.
    fragment.txt_back = null;
    fragment.txt_cancel = null;
    fragment.txt_name = null;
    fragment.txt_sex = null;
    fragment.txt_birthday = null;
    fragment.txt_phone = null;
    fragment.txt_zip_code = null;
    fragment.txt_address = null;
    fragment.txt_nation = null;
    fragment.bankTv = null;
    fragment.orgEt = null;
    fragment.startTv = null;
    fragment.endTv = null;
    fragment.mailTv = null;
    fragment.mailLl = null;
    fragment.addressEt = null;
    fragment.contactEt = null;
    fragment.phoneEt = null;
    fragment.codeEt = null;
    fragment.btn_next = null;
  }
}

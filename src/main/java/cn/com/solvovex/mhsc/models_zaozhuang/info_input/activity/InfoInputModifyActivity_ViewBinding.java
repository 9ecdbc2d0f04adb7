/*
 * Connects the fields of an InfoInputModifyActivity to views found under a given root view, and
 * later clears them again. The constructor looks up each view by its resource id, checks its class
 * and stores it in the matching activity field. unbind drops the target and nulls those same
 * fields, so the activity stops holding the views. unbind may run only once per binding, after the
 * constructor, because a second call throws.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.info_input.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

/**
 * Holds the activity only between construction and unbind; a null value marks a binding that has
 * already been cleared.
 */
public class InfoInputModifyActivity_ViewBinding implements Unbinder {
  private InfoInputModifyActivity target;

  /**
   * Must run on the UI thread. Every lookup is a required one: if source has no view with that id,
   * or the view is not of the requested class, the lookup fails and the constructor throws,
   * leaving the fields assigned before it set. The quoted string names the field in that failure
   * message.
   */
  @UiThread
  public InfoInputModifyActivity_ViewBinding(InfoInputModifyActivity target, View source) {
    this.target = target;

    // The toolbar's centred label goes into titleTv; each field after it is bound to the id of the
    // same name.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_nation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tv_nation'", TextView.class);
    // Fields with the rl_ prefix are bound as RelativeLayout, and each has a tv_ field with the
    // same suffix bound as a TextView.
    target.rl_nation = Utils.findRequiredViewAsType(source, R.id.rl_nation, "field 'rl_nation'", RelativeLayout.class);
    target.tv_id_card = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tv_id_card'", TextView.class);
    target.rl_native = Utils.findRequiredViewAsType(source, R.id.rl_native, "field 'rl_native'", RelativeLayout.class);
    target.tv_native = Utils.findRequiredViewAsType(source, R.id.tv_native, "field 'tv_native'", TextView.class);
    // et_address is requested as a TextView, not an EditText, so its field in the activity must be
    // typed to accept a TextView for this assignment to compile.
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", TextView.class);
    target.rl_education = Utils.findRequiredViewAsType(source, R.id.rl_education, "field 'rl_education'", RelativeLayout.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    // From here on, the et_ fields are bound as EditText.
    target.et_graduate = Utils.findRequiredViewAsType(source, R.id.et_graduate, "field 'et_graduate'", EditText.class);
    target.et_major = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'et_major'", EditText.class);
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
    target.rl_property = Utils.findRequiredViewAsType(source, R.id.rl_property, "field 'rl_property'", RelativeLayout.class);
    target.tv_property = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tv_property'", TextView.class);
    target.et_job = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'et_job'", EditText.class);
    target.et_telephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'et_telephone'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_mail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'et_mail'", EditText.class);
    target.et_we_chat = Utils.findRequiredViewAsType(source, R.id.et_we_chat, "field 'et_we_chat'", EditText.class);
    target.et_qq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'et_qq'", EditText.class);
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.rl_query = Utils.findRequiredViewAsType(source, R.id.rl_query, "field 'rl_query'", RelativeLayout.class);
    target.tv_query = Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'tv_query'", TextView.class);
    // btn_save_info is requested as a TextView, so a Button or any other TextView subclass with
    // that id passes the type check.
    target.btn_save_info = Utils.findRequiredViewAsType(source, R.id.btn_save_info, "field 'btn_save_info'", TextView.class);
    target.rl_birthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rl_birthday'", RelativeLayout.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.rl_sex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rl_sex'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoInputModifyActivity target = this.target;
    // A second call, or a call after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what makes this binding single-use.
    this.target = null;

    // The thirty fields set in the constructor are reset here in the same order, so the views and
    // their context can be collected while the activity object lives on.
    target.titleTv = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_nation = null;
    target.rl_nation = null;
    target.tv_id_card = null;
    target.rl_native = null;
    target.tv_native = null;
    target.et_address = null;
    target.rl_education = null;
    target.tv_education = null;
    target.et_graduate = null;
    target.et_major = null;
    target.et_company = null;
    target.rl_property = null;
    target.tv_property = null;
    target.et_job = null;
    target.et_telephone = null;
    target.et_mobile = null;
    target.et_mail = null;
    target.et_we_chat = null;
    target.et_qq = null;
    target.et_contact = null;
    target.et_remark = null;
    target.rl_query = null;
    target.tv_query = null;
    target.btn_save_info = null;
    target.rl_birthday = null;
    target.tv_birthday = null;
    target.rl_sex = null;
  }
}

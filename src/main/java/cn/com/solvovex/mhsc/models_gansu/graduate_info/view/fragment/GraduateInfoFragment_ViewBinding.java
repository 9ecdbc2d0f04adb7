/*
 * Binds the eighteen views of the graduate-info layout to GraduateInfoFragment's fields and clears
 * them again. ButterKnife.bind in the fragment's onCreateView returns an instance of this class,
 * and the fragment keeps it as its Unbinder and calls unbind from onDestroyView. Between those two
 * calls, the fragment's bindData, collectInput and onClick can read the fields. After unbind every
 * field is null.
 */
package cn.com.solvovex.mhsc.models_gansu.graduate_info.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class GraduateInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. A null value marks the binding as already cleared.
   */
  private GraduateInfoFragment target;

  /**
   * Each lookup searches source by id and casts the result. A missing id or a mismatched type
   * raises an exception naming the field, so the layout must define every id below.
   */
  @UiThread
  public GraduateInfoFragment_ViewBinding(GraduateInfoFragment target, View source) {
    this.target = target;

    // Several fields prefixed et_ are looked up as TextView, not EditText. Only et_study,
    // et_graduate_no, et_report_no, et_study_time and et_second_language_level must be an EditText
    // or a subclass of it.
    target.et_school_code = Utils.findRequiredViewAsType(source, R.id.et_school_code, "field 'et_school_code'", TextView.class);
    target.et_school = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'et_school'", TextView.class);
    target.tv_school_address = Utils.findRequiredViewAsType(source, R.id.tv_school_address, "field 'tv_school_address'", TextView.class);
    target.et_graduate_date = Utils.findRequiredViewAsType(source, R.id.et_graduate_date, "field 'et_graduate_date'", TextView.class);
    target.et_study_code = Utils.findRequiredViewAsType(source, R.id.et_study_code, "field 'et_study_code'", TextView.class);
    target.et_study_name = Utils.findRequiredViewAsType(source, R.id.et_study_name, "field 'et_study_name'", TextView.class);
    target.tv_computer_level = Utils.findRequiredViewAsType(source, R.id.tv_computer_level, "field 'tv_computer_level'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.et_study = Utils.findRequiredViewAsType(source, R.id.et_study, "field 'et_study'", EditText.class);
    target.tv_english_level = Utils.findRequiredViewAsType(source, R.id.tv_english_level, "field 'tv_english_level'", TextView.class);
    target.et_graduate_no = Utils.findRequiredViewAsType(source, R.id.et_graduate_no, "field 'et_graduate_no'", EditText.class);
    target.et_report_no = Utils.findRequiredViewAsType(source, R.id.et_report_no, "field 'et_report_no'", EditText.class);
    target.et_report_time = Utils.findRequiredViewAsType(source, R.id.et_report_time, "field 'et_report_time'", TextView.class);
    target.et_study_time = Utils.findRequiredViewAsType(source, R.id.et_study_time, "field 'et_study_time'", EditText.class);
    target.tv_upload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tv_upload'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_second_language = Utils.findRequiredViewAsType(source, R.id.tv_second_language, "field 'tv_second_language'", TextView.class);
    target.et_second_language_level = Utils.findRequiredViewAsType(source, R.id.et_second_language_level, "field 'et_second_language_level'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GraduateInfoFragment target = this.target;
    // Throws on a repeated call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself no longer holds the fragment.
    this.target = null;

    target.et_school_code = null;
    target.et_school = null;
    target.tv_school_address = null;
    target.et_graduate_date = null;
    target.et_study_code = null;
    target.et_study_name = null;
    target.tv_computer_level = null;
    target.tv_education = null;
    target.et_study = null;
    target.tv_english_level = null;
    target.et_graduate_no = null;
    target.et_report_no = null;
    target.et_report_time = null;
    target.et_study_time = null;
    target.tv_upload = null;
    target.ll_content = null;
    target.tv_second_language = null;
    target.et_second_language_level = null;
  }
}

/*
 * Wires the views of the employment-info layout into the fields of an EmployInfoFragment and later
 * releases them. The constructor looks up each view by id in the given root and assigns it to the
 * matching fragment field. unbind then clears the back-reference and nulls every field, and it can
 * succeed only once per instance.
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

public class EmployInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private EmployInfoFragment target;

  /**
   * Must run on the UI thread. Each lookup throws an exception naming the field if the id is
   * absent from source, or if a typed lookup finds a view of another type, so the layout must
   * contain all fifteen ids.
   */
  @UiThread
  public EmployInfoFragment_ViewBinding(EmployInfoFragment target, View source) {
    this.target = target;

    target.tv_is_employ = Utils.findRequiredViewAsType(source, R.id.tv_is_employ, "field 'tv_is_employ'", TextView.class);
    target.tv_no_employ_type = Utils.findRequiredViewAsType(source, R.id.tv_no_employ_type, "field 'tv_no_employ_type'", TextView.class);
    target.tv_employ_address = Utils.findRequiredViewAsType(source, R.id.tv_employ_address, "field 'tv_employ_address'", TextView.class);
    target.tv_employ_want = Utils.findRequiredViewAsType(source, R.id.tv_employ_want, "field 'tv_employ_want'", TextView.class);
    target.tv_employ_require = Utils.findRequiredViewAsType(source, R.id.tv_employ_require, "field 'tv_employ_require'", TextView.class);
    target.tv_upload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tv_upload'", TextView.class);
    target.tv_employ_quxiang = Utils.findRequiredViewAsType(source, R.id.tv_employ_quxiang, "field 'tv_employ_quxiang'", TextView.class);
    target.et_employ_company = Utils.findRequiredViewAsType(source, R.id.et_employ_company, "field 'et_employ_company'", EditText.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.tv_enjoy_type = Utils.findRequiredViewAsType(source, R.id.tv_enjoy_type, "field 'tv_enjoy_type'", TextView.class);
    target.tv_accept_type = Utils.findRequiredViewAsType(source, R.id.tv_accept_type, "field 'tv_accept_type'", TextView.class);
    // These two containers are bound as plain View with no type check, so any view type in the
    // layout is accepted.
    target.ll_wjy = Utils.findRequiredView(source, R.id.ll_wjy, "field 'll_wjy'");
    target.ll_jy = Utils.findRequiredView(source, R.id.ll_jy, "field 'll_jy'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployInfoFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree, so the views can be
    // released while the fragment object lives on.
    target.tv_is_employ = null;
    target.tv_no_employ_type = null;
    target.tv_employ_address = null;
    target.tv_employ_want = null;
    target.tv_employ_require = null;
    target.tv_upload = null;
    target.tv_employ_quxiang = null;
    target.et_employ_company = null;
    target.ll_content = null;
    target.et_remark = null;
    target.et_money = null;
    target.tv_enjoy_type = null;
    target.tv_accept_type = null;
    target.ll_wjy = null;
    target.ll_jy = null;
  }
}

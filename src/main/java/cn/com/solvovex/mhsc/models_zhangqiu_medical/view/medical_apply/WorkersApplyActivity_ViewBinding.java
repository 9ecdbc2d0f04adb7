/*
 * Wires WorkersApplyActivity's fields to views in a layout and routes clicks on four of them to
 * the activity's single onViewClicked(View) handler, then undoes both in unbind. The constructor
 * looks up each view by id in source and stores it on the target. For each clickable view it also
 * keeps the view in a private field, so unbind can detach that view's listener later. The layout
 * must already exist when the constructor runs, and unbind may run only once per binding.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view.medical_apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.weex_support.widget.SimplePictureView;

/**
 * Holds the target and the four clicked views between construction and unbind; target is set to
 * null on unbind, which is how a second unbind is detected.
 */
public class WorkersApplyActivity_ViewBinding implements Unbinder {
  private WorkersApplyActivity target;

  /**
   * Kept only so unbind can remove this view's listener; viewSign, viewFixedMedical and viewSave
   * exist for the same reason.
   */
  private View viewApplyCode;

  private View viewSign;

  private View viewFixedMedical;

  private View viewSave;

  @UiThread
  public WorkersApplyActivity_ViewBinding(final WorkersApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error; etName and etSfzhm are cast to TextView,
    // not EditText, so the field types on the activity must match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rbWorking = Utils.findRequiredViewAsType(source, R.id.rb_working, "field 'rbWorking'", RadioButton.class);
    target.rbRetire = Utils.findRequiredViewAsType(source, R.id.rb_retire, "field 'rbRetire'", RadioButton.class);
    target.rgRoleType = Utils.findRequiredViewAsType(source, R.id.rg_role_type, "field 'rgRoleType'", RadioGroup.class);
    target.etSfzhm = Utils.findRequiredViewAsType(source, R.id.et_sfzhm, "field 'etSfzhm'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rbLocal = Utils.findRequiredViewAsType(source, R.id.rb_local, "field 'rbLocal'", RadioButton.class);
    target.rbOut = Utils.findRequiredViewAsType(source, R.id.rb_out, "field 'rbOut'", RadioButton.class);
    target.rgIslocal = Utils.findRequiredViewAsType(source, R.id.rg_islocal, "field 'rgIslocal'", RadioGroup.class);
    target.etDwmc = Utils.findRequiredViewAsType(source, R.id.et_dwmc, "field 'etDwmc'", EditText.class);
    target.rbFirst = Utils.findRequiredViewAsType(source, R.id.rb_first, "field 'rbFirst'", RadioButton.class);
    target.rbAdd = Utils.findRequiredViewAsType(source, R.id.rb_add, "field 'rbAdd'", RadioButton.class);
    target.rgApplyType = Utils.findRequiredViewAsType(source, R.id.rg_apply_type, "field 'rgApplyType'", RadioGroup.class);
    target.etMgzh = Utils.findRequiredViewAsType(source, R.id.et_mgzh, "field 'etMgzh'", EditText.class);
    target.etMgbzmc = Utils.findRequiredViewAsType(source, R.id.et_mgbzmc, "field 'etMgbzmc'", EditText.class);
    // Clickable views are first found untyped, so the same View can be cast into the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_apply_code, "field 'tvApplyCode' and method 'onViewClicked'");
    target.tvApplyCode = Utils.castView(view, R.id.tv_apply_code, "field 'tvApplyCode'", TextView.class);
    viewApplyCode = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending;
    // every listener here passes the clicked view on, so onViewClicked has to tell the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fixed_medical, "field 'tvFixedMedical' and method 'onViewClicked'");
    target.tvFixedMedical = Utils.castView(view, R.id.tv_fixed_medical, "field 'tvFixedMedical'", TextView.class);
    viewFixedMedical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.svImg = Utils.findRequiredViewAsType(source, R.id.sv_img, "field 'svImg'", SimplePictureView.class);
    target.iv_sign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'iv_sign'", ImageView.class);
    // ll_sign is stored as a plain View, so no cast step is needed before it gets its listener.
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'll_sign' and method 'onViewClicked'");
    target.ll_sign = view;
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_save has no field on the activity; viewSave is its only reference, kept so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then clearing this.target before anything else makes a repeated unbind
    // throw instead of clearing the fields a second time.
    WorkersApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any code in the activity that
    // touches them after unbind gets a NullPointerException.
    target.tvTitle = null;
    target.etName = null;
    target.rgSex = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rbWorking = null;
    target.rbRetire = null;
    target.rgRoleType = null;
    target.etSfzhm = null;
    target.etPhone = null;
    target.rbLocal = null;
    target.rbOut = null;
    target.rgIslocal = null;
    target.etDwmc = null;
    target.rbFirst = null;
    target.rbAdd = null;
    target.rgApplyType = null;
    target.etMgzh = null;
    target.etMgbzmc = null;
    target.tvApplyCode = null;
    target.tvFixedMedical = null;
    target.svImg = null;
    target.iv_sign = null;
    target.ll_sign = null;

    // The anonymous listeners capture target, so clearing them removes the link from the views
    // back to the activity.
    viewApplyCode.setOnClickListener(null);
    viewApplyCode = null;
    viewFixedMedical.setOnClickListener(null);
    viewFixedMedical = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}

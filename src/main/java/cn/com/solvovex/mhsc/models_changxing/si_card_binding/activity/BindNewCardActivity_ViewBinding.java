/*
 * Connects BindNewCardActivity's annotated view fields to views inside a root view. The
 * constructor looks each one up by id and assigns it, and unbind nulls them again so the activity
 * no longer holds the views.
 */
package cn.com.solvovex.mhsc.models_changxing.si_card_binding.activity;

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

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class BindNewCardActivity_ViewBinding implements Unbinder {
  private BindNewCardActivity target;

  @UiThread
  public BindNewCardActivity_ViewBinding(BindNewCardActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type, and the quoted field name
    // identifies which binding failed.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
    target.idEt = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'idEt'", EditText.class);
    target.relationshipTv = Utils.findRequiredViewAsType(source, R.id.tv_relationship, "field 'relationshipTv'", TextView.class);
    target.startDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'startDateTv'", TextView.class);
    target.endDateTv = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'endDateTv'", TextView.class);
    target.bindBtn = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'bindBtn'", Button.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindNewCardActivity target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen view fields are cleared, matching the thirteen assigned in the constructor.
    target.titleTv = null;
    target.nameEt = null;
    target.idEt = null;
    target.relationshipTv = null;
    target.startDateTv = null;
    target.endDateTv = null;
    target.bindBtn = null;
    target.llRoot = null;
    target.etMsg = null;
    target.btnGetCode = null;
    target.tvPhoneNum = null;
    target.llTips = null;
    target.tvTips = null;
  }
}

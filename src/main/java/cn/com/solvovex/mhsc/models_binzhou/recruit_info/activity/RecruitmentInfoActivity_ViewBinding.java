/*
 * Fills the seven view fields of RecruitmentInfoActivity with views looked up by id in a given
 * source view, and nulls them again on unbind.
 */
package cn.com.solvovex.mhsc.models_binzhou.recruit_info.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RecruitmentInfoActivity_ViewBinding implements Unbinder {
  private RecruitmentInfoActivity target;

  @UiThread
  public RecruitmentInfoActivity_ViewBinding(RecruitmentInfoActivity target, View source) {
    // The target is kept so that unbind clears the fields of this same instance.
    this.target = target;

    // Each lookup needs the view to exist with the given type; the quoted field name tells which
    // binding failed.
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoneyRange = Utils.findRequiredViewAsType(source, R.id.tv_money_range, "field 'tvMoneyRange'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentInfoActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.labelToolbarCenter = null;
    target.backIv = null;
    target.etName = null;
    target.tvType = null;
    target.tvMoneyRange = null;
    target.tvEducation = null;
    target.btnSearch = null;
  }
}

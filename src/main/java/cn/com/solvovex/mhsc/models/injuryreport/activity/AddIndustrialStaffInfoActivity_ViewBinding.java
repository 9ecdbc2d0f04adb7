/*
 * Binds the views of AddIndustrialStaffInfoActivity's layout to the activity's fields and later
 * releases them. The constructor looks up each view by resource id inside the given source view
 * and assigns it to the matching field on the target. unbind sets those fields and the held target
 * back to null. The binding must run before the activity reads any bound field, and after unbind
 * every bound field is null.
 */
package cn.com.solvovex.mhsc.models.injuryreport.activity;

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
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.FakeToolbar;

public class AddIndustrialStaffInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; null marks the binding as already cleared, which unbind uses to
   * reject a second call.
   */
  private AddIndustrialStaffInfoActivity target;

  @UiThread
  public AddIndustrialStaffInfoActivity_ViewBinding(AddIndustrialStaffInfoActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws, naming the quoted field, if
    // the id is missing from source or the view has another type, so the layout and the field
    // declarations must agree.
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.llayoutCity = Utils.findRequiredViewAsType(source, R.id.llayout_city, "field 'llayoutCity'", LinearLayout.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivToolbarNews = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_news, "field 'ivToolbarNews'", ImageView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FakeToolbar.class);
    target.rlToobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobar'", RelativeLayout.class);
    // tvName and tvSecurityCard are bound as EditText despite their prefixes, so the activity's
    // fields must be declared with EditText or a supertype.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.etCall = Utils.findRequiredViewAsType(source, R.id.et_call, "field 'etCall'", EditText.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
    target.tvSecurityCard = Utils.findRequiredViewAsType(source, R.id.tv_security_card, "field 'tvSecurityCard'", EditText.class);
    target.tvInjury = Utils.findRequiredViewAsType(source, R.id.tv_injury, "field 'tvInjury'", TextView.class);
    target.etClinic = Utils.findRequiredViewAsType(source, R.id.et_clinic, "field 'etClinic'", EditText.class);
    target.etSubject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'etSubject'", EditText.class);
    target.tvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tvVisitTime'", TextView.class);
    target.tvVisitType = Utils.findRequiredViewAsType(source, R.id.tv_visit_type, "field 'tvVisitType'", TextView.class);
    target.etInjuryPart = Utils.findRequiredViewAsType(source, R.id.et_injury_part, "field 'etInjuryPart'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.ll_sfzhm = Utils.findRequiredViewAsType(source, R.id.ll_sfzhm, "field 'll_sfzhm'", LinearLayout.class);
    target.et_sfzhm = Utils.findRequiredViewAsType(source, R.id.et_sfzhm, "field 'et_sfzhm'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddIndustrialStaffInfoActivity target = this.target;
    // Guards against a double unbind; the second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call takes the guard above, even if nulling the
    // fields were interrupted.
    this.target = null;

    // Dropping every view reference lets the view hierarchy be collected while the activity object
    // lives on; code that touches these fields after unbind sees null.
    target.tvToolbarLeft = null;
    target.ivBack = null;
    target.txtCity = null;
    target.llayoutCity = null;
    target.labelToolbarCenter = null;
    target.ivToolbarNews = null;
    target.tvToolbarRight = null;
    target.tvCancel = null;
    target.toolbar = null;
    target.rlToobar = null;
    target.tvName = null;
    target.etCall = null;
    target.etPosition = null;
    target.tvSecurityCard = null;
    target.tvInjury = null;
    target.etClinic = null;
    target.etSubject = null;
    target.tvVisitTime = null;
    target.tvVisitType = null;
    target.etInjuryPart = null;
    target.btnNext = null;
    target.ll_sfzhm = null;
    target.et_sfzhm = null;
  }
}

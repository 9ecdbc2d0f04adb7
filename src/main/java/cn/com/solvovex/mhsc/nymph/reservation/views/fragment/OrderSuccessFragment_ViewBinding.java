/*
 * Binds each OrderSuccessFragment view field to its view in the inflated layout, on top of the
 * superclass bindings. unbind releases those fields again. Construction is marked for the UI
 * thread, and a binding can be unbound only once.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bank.fragment.BlankFragment_ViewBinding;

public class OrderSuccessFragment_ViewBinding extends BlankFragment_ViewBinding {
  /**
   * Non-null from construction until unbind. Its null state is how a repeated unbind is detected.
   */
  private OrderSuccessFragment target;

  @UiThread
  public OrderSuccessFragment_ViewBinding(OrderSuccessFragment target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup is required: a missing id or a view of another type makes
    // findRequiredViewAsType throw with the field named in the message. The layout must therefore
    // contain all thirteen ids.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // iv_cancle and iv_home are looked up as TextView rather than ImageView, so the layout must
    // declare them as TextView or a subclass.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
    target.rlToobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToobar'", RelativeLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", TextView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderSuccessFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind sees the null and stops.
    this.target = null;

    target.ivBack = null;
    target.ivCancle = null;
    target.rlToobar = null;
    target.ivLogo = null;
    target.tvHospitalName = null;
    target.tvDepartment = null;
    target.tvDoctorName = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvNum = null;
    target.btnSure = null;
    target.ivHome = null;
    target.labelToolbarCenter = null;

    // Superclass bindings are released last.
    super.unbind();
  }
}

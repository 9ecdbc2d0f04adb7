/*
 * Connects JobDetailActivity's annotated view fields to the views in its layout, and disconnects
 * them again. The constructor looks up each view by id under the given root view and assigns it to
 * the matching field. Later, unbind sets every one of those fields to null and drops the activity
 * reference. unbind can succeed only once per instance.
 */
package cn.com.solvovex.mhsc.models_changxing.job_search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class JobDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private JobDetailActivity target;

  @UiThread
  public JobDetailActivity_ViewBinding(JobDetailActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.tvDetailJobName = Utils.findRequiredViewAsType(source, R.id.tv_detail_job_name, "field 'tvDetailJobName'", TextView.class);
    target.tvDetailJobPay = Utils.findRequiredViewAsType(source, R.id.tv_detail_job_pay, "field 'tvDetailJobPay'", TextView.class);
    target.tvDetailJobCompany = Utils.findRequiredViewAsType(source, R.id.tv_detail_job_company, "field 'tvDetailJobCompany'", TextView.class);
    target.tvDetailContact = Utils.findRequiredViewAsType(source, R.id.tv_detail_contact, "field 'tvDetailContact'", TextView.class);
    target.tvRecruitData = Utils.findRequiredViewAsType(source, R.id.tv_recruit_data, "field 'tvRecruitData'", TextView.class);
    target.tvDetailWorkPlace = Utils.findRequiredViewAsType(source, R.id.tv_detail_work_place, "field 'tvDetailWorkPlace'", TextView.class);
    target.tvBusRoute = Utils.findRequiredViewAsType(source, R.id.tv_bus_route, "field 'tvBusRoute'", TextView.class);
    target.tvInsuranceFund = Utils.findRequiredViewAsType(source, R.id.tv_insurance_fund, "field 'tvInsuranceFund'", TextView.class);
    target.tvContainRoomEat = Utils.findRequiredViewAsType(source, R.id.tv_contain_room_eat, "field 'tvContainRoomEat'", TextView.class);
    target.llInsuranceEatRoom = Utils.findRequiredViewAsType(source, R.id.ll_insurance_eat_room, "field 'llInsuranceEatRoom'", LinearLayout.class);
    target.tvManCount = Utils.findRequiredViewAsType(source, R.id.tv_man_count, "field 'tvManCount'", TextView.class);
    target.tvWomanCount = Utils.findRequiredViewAsType(source, R.id.tv_woman_count, "field 'tvWomanCount'", TextView.class);
    target.tvWorkInstruction = Utils.findRequiredViewAsType(source, R.id.tv_work_instruction, "field 'tvWorkInstruction'", TextView.class);
    target.tvWorkTreatment = Utils.findRequiredViewAsType(source, R.id.tv_work_treatment, "field 'tvWorkTreatment'", TextView.class);
    target.tvWorkRemark = Utils.findRequiredViewAsType(source, R.id.tv_work_remark, "field 'tvWorkRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before clearing it lets the fields still be nulled after this
    // instance stops holding the activity. A second call finds null and throws
    // IllegalStateException.
    JobDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from holding on to views of a layout it has released.
    // After this, any code in JobDetailActivity that touches these fields would meet null.
    target.titleTv = null;
    target.tvDetailJobName = null;
    target.tvDetailJobPay = null;
    target.tvDetailJobCompany = null;
    target.tvDetailContact = null;
    target.tvRecruitData = null;
    target.tvDetailWorkPlace = null;
    target.tvBusRoute = null;
    target.tvInsuranceFund = null;
    target.tvContainRoomEat = null;
    target.llInsuranceEatRoom = null;
    target.tvManCount = null;
    target.tvWomanCount = null;
    target.tvWorkInstruction = null;
    target.tvWorkTreatment = null;
    target.tvWorkRemark = null;
  }
}

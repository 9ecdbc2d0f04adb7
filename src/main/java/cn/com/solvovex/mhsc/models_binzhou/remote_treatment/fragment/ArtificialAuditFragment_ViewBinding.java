/*
 * Binds ArtificialAuditFragment's view fields and releases them. The constructor looks up each
 * view by id in source and assigns it to the matching field, and unbind sets every one of those
 * fields back to null. The lookups use ButterKnife's required-view helpers, so a missing id fails
 * at bind time with the field's name in the message, and the constructor is marked to run on the
 * UI thread.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ArtificialAuditFragment_ViewBinding implements Unbinder {
  private ArtificialAuditFragment target;

  @UiThread
  public ArtificialAuditFragment_ViewBinding(ArtificialAuditFragment target, View source) {
    this.target = target;

    // Type-checked lookups mean the layout must match the declared types: for example, iv_home
    // must be a TextView, because HomeTv is declared as one.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.HomeTv = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'HomeTv'", TextView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'reasonTv'", TextView.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'resultTv'", TextView.class);
    target.resultIv = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'resultIv'", ImageView.class);
    target.startDateTv = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'startDateTv'", TextView.class);
    target.endDateTv = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'endDateTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    target.hospitalTv = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'hospitalTv'", TextView.class);
    target.finishTv = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'finishTv'", TextView.class);
    target.finishRl = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'finishRl'", RelativeLayout.class);
    target.tvLabelHos = Utils.findRequiredViewAsType(source, R.id.tv_label_hos, "field 'tvLabelHos'", TextView.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    // ll_ksrq and ll_zzrq are plain View fields, so no cast is needed; they pass an empty
    // description, unlike the other lookups.
    target.ll_ksrq = Utils.findRequiredView(source, R.id.ll_ksrq, "");
    target.ll_zzrq = Utils.findRequiredView(source, R.id.ll_zzrq, "");
    target.tv_label1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tv_label1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtificialAuditFragment target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    // Once unbind has run, these fields are null, so any later use of them in the fragment throws
    // a NullPointerException.
    target.titleTv = null;
    target.HomeTv = null;
    target.reasonTv = null;
    target.resultTv = null;
    target.resultIv = null;
    target.startDateTv = null;
    target.endDateTv = null;
    target.typeTv = null;
    target.hospitalTv = null;
    target.finishTv = null;
    target.finishRl = null;
    target.tvLabelHos = null;
    target.tv_label = null;
    target.ll_ksrq = null;
    target.ll_zzrq = null;
    target.tv_label1 = null;
  }
}

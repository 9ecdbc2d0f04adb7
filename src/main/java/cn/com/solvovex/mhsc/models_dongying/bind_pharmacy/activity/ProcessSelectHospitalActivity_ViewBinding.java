/*
 * Binds the eight annotated view fields of ProcessSelectHospitalActivity to views found by id in
 * the source view, and nulls them on unbind. These include the custom ElasticLayout, the
 * MultiStateLayout and the RecyclerView. Each lookup is required and typed, so a missing id or a
 * view of another type fails at bind time and names the field. unbind takes target and clears it
 * first, so a second call throws IllegalStateException instead of clearing again.
 */
package cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;

public class ProcessSelectHospitalActivity_ViewBinding implements Unbinder {
  private ProcessSelectHospitalActivity target;

  @UiThread
  public ProcessSelectHospitalActivity_ViewBinding(ProcessSelectHospitalActivity target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tipTv'", TextView.class);
    target.elasticLayout = Utils.findRequiredViewAsType(source, R.id.layout_elastic, "field 'elasticLayout'", ElasticLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'stateLayout'", MultiStateLayout.class);
    target.hospitalRv = Utils.findRequiredViewAsType(source, R.id.rv_hospital, "field 'hospitalRv'", RecyclerView.class);
    target.submitBt = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'submitBt'", Button.class);
    target.keywordEt = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'keywordEt'", EditText.class);
    target.hospitalIv = Utils.findRequiredViewAsType(source, R.id.iv_hospital, "field 'hospitalIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessSelectHospitalActivity target = this.target;
    // The check and the clearing of target come before the field writes, so the activity's fields
    // are nulled once and the binding keeps no reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tipTv = null;
    target.elasticLayout = null;
    target.stateLayout = null;
    target.hospitalRv = null;
    target.submitBt = null;
    target.keywordEt = null;
    target.hospitalIv = null;
  }
}

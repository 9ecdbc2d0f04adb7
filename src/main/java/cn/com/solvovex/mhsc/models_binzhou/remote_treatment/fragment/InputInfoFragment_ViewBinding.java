/*
 * Generated ButterKnife binding for InputInfoFragment. The constructor looks up each view by id
 * under the given root, assigns it to the fragment's field, and attaches the debounced click
 * handler that calls onZyrqClick. unbind reverses this by nulling every field and detaching that
 * listener.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class InputInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind. A second unbind call therefore finds null and throws.
   */
  private InputInfoFragment target;

  /**
   * This is the only view whose listener the binding sets itself, so it is kept here for unbind to
   * clear.
   */
  private View viewZyrq;

  @UiThread
  public InputInfoFragment_ViewBinding(final InputInfoFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired calls fail with an exception naming the field if the id is missing from the
    // layout or the view has a different type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'cancelTv'", TextView.class);
    target.HomeTv = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'HomeTv'", TextView.class);
    target.typeRl = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'typeRl'", RelativeLayout.class);
    target.hospitalRl = Utils.findRequiredViewAsType(source, R.id.rl_hospital, "field 'hospitalRl'", RelativeLayout.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    target.hospitalTv = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'hospitalTv'", TextView.class);
    target.nextTv = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'nextTv'", TextView.class);
    target.contactEt = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'contactEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.llZryy = Utils.findRequiredViewAsType(source, R.id.ll_zryy, "field 'llZryy'", LinearLayout.class);
    target.llJbInfo = Utils.findRequiredViewAsType(source, R.id.ll_jb_info, "field 'llJbInfo'", LinearLayout.class);
    target.hospitalZrTv = Utils.findRequiredViewAsType(source, R.id.tv_hospital_zr, "field 'hospitalZrTv'", TextView.class);
    target.rlHospitalZr = Utils.findRequiredViewAsType(source, R.id.rl_hospital_zr, "field 'rlHospitalZr'", RelativeLayout.class);
    target.etJbmc = Utils.findRequiredViewAsType(source, R.id.et_jbmc, "field 'etJbmc'", EditText.class);
    target.etKsmc = Utils.findRequiredViewAsType(source, R.id.et_ksmc, "field 'etKsmc'", EditText.class);
    target.etCwh = Utils.findRequiredViewAsType(source, R.id.et_cwh, "field 'etCwh'", EditText.class);
    // This view is both a field and a click target, so it is found once and then cast, instead of
    // going through findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.rl_zyrq, "field 'rlZyrq' and method 'onZyrqClick'");
    target.rlZyrq = Utils.castView(view, R.id.rl_zyrq, "field 'rlZyrq'", RelativeLayout.class);
    viewZyrq = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has been
    // handled, so fast taps do not open several date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZyrqClick();
      }
    });
    target.rgYwsh = Utils.findRequiredViewAsType(source, R.id.rg_ywsh, "field 'rgYwsh'", RadioGroup.class);
    target.tvZyrq = Utils.findRequiredViewAsType(source, R.id.tv_zyrq, "field 'tvZyrq'", TextView.class);
    target.llYwsh = Utils.findRequiredViewAsType(source, R.id.ll_ywsh, "field 'llYwsh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared first, so a repeated call is caught by the check
    // above.
    this.target = null;

    target.titleTv = null;
    target.cancelTv = null;
    target.HomeTv = null;
    target.typeRl = null;
    target.hospitalRl = null;
    target.typeTv = null;
    target.hospitalTv = null;
    target.nextTv = null;
    target.contactEt = null;
    target.phoneEt = null;
    target.llZryy = null;
    target.llJbInfo = null;
    target.hospitalZrTv = null;
    target.rlHospitalZr = null;
    target.etJbmc = null;
    target.etKsmc = null;
    target.etCwh = null;
    target.rlZyrq = null;
    target.rgYwsh = null;
    target.tvZyrq = null;
    target.llYwsh = null;

    // Removing the listener stops the view from holding the anonymous handler, which holds the
    // fragment, after the fragment has been unbound.
    viewZyrq.setOnClickListener(null);
    viewZyrq = null;
  }
}

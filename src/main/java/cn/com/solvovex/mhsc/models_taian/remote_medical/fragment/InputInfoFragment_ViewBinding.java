/*
 * Binds the fields of InputInfoFragment to views found by id under a source view, and wires two
 * clickable rows to the fragment's date handlers. The constructor fills every field in one pass
 * and throws if any required view is absent or of the wrong type. unbind then reverses this: it
 * nulls each bound field and detaches the two click listeners. The binding can be cleared only
 * once, and a later call to unbind throws.
 */
package cn.com.solvovex.mhsc.models_taian.remote_medical.fragment;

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
   * Held so unbind can reach the fragment's fields; setting it to null marks the binding as
   * cleared.
   */
  private InputInfoFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this row.
   */
  private View viewRlZyrq;

  /**
   * Like viewRlZyrq, kept so that unbind can detach the listener from this row.
   */
  private View viewRlSssj;

  @UiThread
  public InputInfoFragment_ViewBinding(final InputInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'cancelTv'", TextView.class);
    target.HomeTv = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'HomeTv'", TextView.class);
    target.nextTv = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'nextTv'", TextView.class);
    target.rgYwsh = Utils.findRequiredViewAsType(source, R.id.rg_ywsh, "field 'rgYwsh'", RadioGroup.class);
    target.typeRl = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'typeRl'", RelativeLayout.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    target.llZcyy = Utils.findRequiredViewAsType(source, R.id.ll_zcyy, "field 'llZcyy'", LinearLayout.class);
    target.etHospitaiZc = Utils.findRequiredViewAsType(source, R.id.et_hospital_zc, "field 'etHospitaiZc'", EditText.class);
    target.llZryy = Utils.findRequiredViewAsType(source, R.id.ll_zryy, "field 'llZryy'", LinearLayout.class);
    target.etHospitalZr = Utils.findRequiredViewAsType(source, R.id.et_hospital_zr, "field 'etHospitalZr'", EditText.class);
    target.llSzyy = Utils.findRequiredViewAsType(source, R.id.ll_szyy, "field 'llSzyy'", LinearLayout.class);
    target.etHospitalSz = Utils.findRequiredViewAsType(source, R.id.et_hospital_sz, "field 'etHospitalSz'", EditText.class);
    target.contactEt = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'contactEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.llKsmc = Utils.findRequiredViewAsType(source, R.id.ll_ksmc_info, "field 'llKsmc'", LinearLayout.class);
    target.etKsmc = Utils.findRequiredViewAsType(source, R.id.et_ksmc, "field 'etKsmc'", EditText.class);
    target.llJzzy = Utils.findRequiredViewAsType(source, R.id.ll_jzzy_info, "field 'llJzzy'", LinearLayout.class);
    target.etJbmc = Utils.findRequiredViewAsType(source, R.id.et_jbmc, "field 'etJbmc'", EditText.class);
    target.etCwh = Utils.findRequiredViewAsType(source, R.id.et_cwh, "field 'etCwh'", EditText.class);
    target.tvZyrq = Utils.findRequiredViewAsType(source, R.id.tv_zyrq, "field 'tvZyrq'", TextView.class);
    target.tvStarZyrq = Utils.findRequiredViewAsType(source, R.id.tv_star_zyrq, "field 'tvStarZyrq'", TextView.class);
    target.layoutZyrq = Utils.findRequiredViewAsType(source, R.id.layout_zyrq, "field 'layoutZyrq'", LinearLayout.class);
    target.tv_zyrq_title = Utils.findRequiredViewAsType(source, R.id.tv_zyrq_title, "field 'tv_zyrq_title'", TextView.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.llYwsh = Utils.findRequiredViewAsType(source, R.id.ll_ywsh_info, "field 'llYwsh'", LinearLayout.class);
    target.etJtzz = Utils.findRequiredViewAsType(source, R.id.et_jtzz, "field 'etJtzz'", EditText.class);
    target.etSsdd = Utils.findRequiredViewAsType(source, R.id.et_ssdd, "field 'etSsdd'", EditText.class);
    target.etSsyy = Utils.findRequiredViewAsType(source, R.id.et_ssyy, "field 'etSsyy'", EditText.class);
    target.tvSssj = Utils.findRequiredViewAsType(source, R.id.tv_sssj, "field 'tvSssj'", TextView.class);
    target.tv_btbz_zryy = Utils.findRequiredViewAsType(source, R.id.tv_btbz_zryy, "field 'tv_btbz_zryy'", TextView.class);
    // This row gets no field on the fragment, only a click handler. The description names the
    // method in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.rl_zyrq, "method 'onZyrqClick'");
    viewRlZyrq = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a quick double tap runs
    // onZyrqClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZyrqClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sssj, "method 'onSssjClick'");
    viewRlSssj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSssjClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the fields can still be cleared after this.target is set to null.
    InputInfoFragment target = this.target;
    // A second call to unbind finds target already null and fails here instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.cancelTv = null;
    target.HomeTv = null;
    target.nextTv = null;
    target.rgYwsh = null;
    target.typeRl = null;
    target.typeTv = null;
    target.llZcyy = null;
    target.etHospitaiZc = null;
    target.llZryy = null;
    target.etHospitalZr = null;
    target.llSzyy = null;
    target.etHospitalSz = null;
    target.contactEt = null;
    target.phoneEt = null;
    target.llKsmc = null;
    target.etKsmc = null;
    target.llJzzy = null;
    target.etJbmc = null;
    target.etCwh = null;
    target.tvZyrq = null;
    target.tvStarZyrq = null;
    target.layoutZyrq = null;
    target.tv_zyrq_title = null;
    target.tv_label = null;
    target.llYwsh = null;
    target.etJtzz = null;
    target.etSsdd = null;
    target.etSsyy = null;
    target.tvSssj = null;
    target.tv_btbz_zryy = null;

    // Removing the listener drops the anonymous listener's reference to the fragment; the view
    // reference is then released.
    viewRlZyrq.setOnClickListener(null);
    viewRlZyrq = null;
    viewRlSssj.setOnClickListener(null);
    viewRlSssj = null;
  }
}

/*
 * Binds the twelve annotated view fields of a CertificationFailedFragment to views found under a
 * given root, and nulls them on unbind. Each lookup passes the resource id, a field description
 * used in the error message, and the expected class to Utils.findRequiredViewAsType. A layout
 * missing any of these ids, or holding a different widget type, therefore fails during
 * construction rather than later. unbind may run only once: the held target is cleared first, so
 * any later call throws.
 */
package cn.com.solvovex.mhsc.models.certification.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CertificationFailedFragment_ViewBinding implements Unbinder {
  private CertificationFailedFragment target;

  @UiThread
  public CertificationFailedFragment_ViewBinding(CertificationFailedFragment target, View source) {
    // The target is kept so unbind can reach the same fragment; it is the only state this class
    // holds.
    this.target = target;

    // Lookups run in declaration order, and the first one that fails throws, leaving fields before
    // it set and those after it untouched.
    target.btnCertificationRecert = Utils.findRequiredViewAsType(source, R.id.btn_certification_recert, "field 'btnCertificationRecert'", Button.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.llayoutCity = Utils.findRequiredViewAsType(source, R.id.llayout_city, "field 'llayoutCity'", LinearLayout.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivToolbarNews = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_news, "field 'ivToolbarNews'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivCertificationResult = Utils.findRequiredViewAsType(source, R.id.iv_certification_result, "field 'ivCertificationResult'", ImageView.class);
    target.tvCertificationResult = Utils.findRequiredViewAsType(source, R.id.tv_certification_result, "field 'tvCertificationResult'", TextView.class);
    target.tvCertificationDesc = Utils.findRequiredViewAsType(source, R.id.tv_certification_desc, "field 'tvCertificationDesc'", TextView.class);
    target.btnCertificationGoback = Utils.findRequiredViewAsType(source, R.id.btn_certification_goback, "field 'btnCertificationGoback'", Button.class);
    target.activityCertificationResult = Utils.findRequiredViewAsType(source, R.id.activity_certification_result, "field 'activityCertificationResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationFailedFragment target = this.target;
    // Checked before clearing, so a double unbind is reported instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop references to the old view tree; code that reads
    // them afterwards must check for null, as the info callback does.
    target.btnCertificationRecert = null;
    target.ivBack = null;
    target.txtCity = null;
    target.llayoutCity = null;
    target.labelToolbarCenter = null;
    target.ivToolbarNews = null;
    target.toolbar = null;
    target.ivCertificationResult = null;
    target.tvCertificationResult = null;
    target.tvCertificationDesc = null;
    target.btnCertificationGoback = null;
    target.activityCertificationResult = null;
  }
}

/*
 * Connects the photo fragment's view fields to the inflated layout and later clears them. The
 * constructor looks up each view by id in source and assigns it to the matching field of target;
 * unbind drops target and sets every one of those fields back to null. The fragment's reply
 * handlers check ivCertificationResult for null, which is how they notice that this clearing has
 * happened.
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

public class CertificationPhotoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards, which marks the bindings as cleared.
   */
  private CertificationPhotoFragment target;

  @UiThread
  public CertificationPhotoFragment_ViewBinding(CertificationPhotoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent from source or the view has another class, so a layout that loses any of these ids
    // fails here at bind time.
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.llCertificationContainer = Utils.findRequiredViewAsType(source, R.id.ll_certification_container, "field 'llCertificationContainer'", LinearLayout.class);
    target.ivCertificationUpwait = Utils.findRequiredViewAsType(source, R.id.iv_certification_upwait, "field 'ivCertificationUpwait'", TextView.class);
    target.llCertificationUpwait = Utils.findRequiredViewAsType(source, R.id.ll_certification_upwait, "field 'llCertificationUpwait'", LinearLayout.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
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
    CertificationPhotoFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment sees null in these fields, which its late network callbacks check
    // for.
    target.tvToolbarLeft = null;
    target.llCertificationContainer = null;
    target.ivCertificationUpwait = null;
    target.llCertificationUpwait = null;
    target.tvToolbarRight = null;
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

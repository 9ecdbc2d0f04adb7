/*
 * Connects AuthenticationUploadFragment's sixteen @BindView fields to the views of its inflated
 * layout, and clears them again. ButterKnife.bind(this, view) in the fragment's onCreateView
 * builds this class, and the constructor finds each view by id under source and casts it to the
 * field's type. unbind sets the target reference and all sixteen fields to null, and it can
 * succeed only once.
 */
package cn.com.solvovex.mhsc.models_binzhou.authentication.fragment;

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

public class AuthenticationUploadFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; it is null afterwards, which marks the bindings as cleared.
   */
  private AuthenticationUploadFragment target;

  @UiThread
  public AuthenticationUploadFragment_ViewBinding(AuthenticationUploadFragment target,
      View source) {
    this.target = target;

    // Every lookup must succeed: a missing id or a view of another class makes the constructor
    // throw with the quoted field name, so layout mismatches surface during bind rather than as
    // null views later.
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.llCertificationContainer = Utils.findRequiredViewAsType(source, R.id.ll_certification_container, "field 'llCertificationContainer'", LinearLayout.class);
    // iv_certification_upwait is read as a TextView, matching the fragment's field type, so the
    // layout must hold a TextView or a subclass under that id.
    target.ivCertificationUpwait = Utils.findRequiredViewAsType(source, R.id.iv_certification_upwait, "field 'ivCertificationUpwait'", TextView.class);
    target.llCertificationUpwait = Utils.findRequiredViewAsType(source, R.id.ll_certification_upwait, "field 'llCertificationUpwait'", LinearLayout.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.llayoutCity = Utils.findRequiredViewAsType(source, R.id.llayout_city, "field 'llayoutCity'", LinearLayout.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivToolbarNews = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_news, "field 'ivToolbarNews'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The upload callbacks test this field for null before touching the result views, so whether
    // it is set here or cleared in unbind decides whether late replies update the screen.
    target.ivCertificationResult = Utils.findRequiredViewAsType(source, R.id.iv_certification_result, "field 'ivCertificationResult'", ImageView.class);
    target.tvCertificationResult = Utils.findRequiredViewAsType(source, R.id.tv_certification_result, "field 'tvCertificationResult'", TextView.class);
    target.tvCertificationDesc = Utils.findRequiredViewAsType(source, R.id.tv_certification_desc, "field 'tvCertificationDesc'", TextView.class);
    target.btnCertificationGoback = Utils.findRequiredViewAsType(source, R.id.btn_certification_goback, "field 'btnCertificationGoback'", Button.class);
    target.activityCertificationResult = Utils.findRequiredViewAsType(source, R.id.activity_certification_result, "field 'activityCertificationResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationUploadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call fails at the check above instead of repeating the
    // work.
    this.target = null;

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

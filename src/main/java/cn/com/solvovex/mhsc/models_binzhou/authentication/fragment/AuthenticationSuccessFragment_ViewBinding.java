/*
 * Connects AuthenticationSuccessFragment's twelve @BindView fields to the views of its inflated
 * layout, and clears them again. ButterKnife.bind(this, view) in that fragment's onCreateView
 * builds this class, whose constructor finds each view by id under the root and casts it to the
 * field type. unbind sets the target reference and all twelve fields to null, and it can succeed
 * only once.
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

public class AuthenticationSuccessFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind uses this to reject a second call.
   */
  private AuthenticationSuccessFragment target;

  @UiThread
  public AuthenticationSuccessFragment_ViewBinding(AuthenticationSuccessFragment target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.llayoutCity = Utils.findRequiredViewAsType(source, R.id.llayout_city, "field 'llayoutCity'", LinearLayout.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivToolbarNews = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_news, "field 'ivToolbarNews'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivCertificationResult = Utils.findRequiredViewAsType(source, R.id.iv_certification_result, "field 'ivCertificationResult'", ImageView.class);
    target.tvCertificationResult = Utils.findRequiredViewAsType(source, R.id.tv_certification_result, "field 'tvCertificationResult'", TextView.class);
    // resultTv is bound to tv_result, the text view that receives the server's info text. Like the
    // others, it must exist in the layout and be a TextView, or the lookup throws with the quoted
    // field name.
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'resultTv'", TextView.class);
    target.tvCertificationDesc = Utils.findRequiredViewAsType(source, R.id.tv_certification_desc, "field 'tvCertificationDesc'", TextView.class);
    target.btnCertificationGoback = Utils.findRequiredViewAsType(source, R.id.btn_certification_goback, "field 'btnCertificationGoback'", Button.class);
    target.activityCertificationResult = Utils.findRequiredViewAsType(source, R.id.activity_certification_result, "field 'activityCertificationResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.ivBack = null;
    target.txtCity = null;
    target.llayoutCity = null;
    target.labelToolbarCenter = null;
    target.ivToolbarNews = null;
    target.toolbar = null;
    target.ivCertificationResult = null;
    target.tvCertificationResult = null;
    target.resultTv = null;
    target.tvCertificationDesc = null;
    target.btnCertificationGoback = null;
    target.activityCertificationResult = null;
  }
}

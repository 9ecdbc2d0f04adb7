/*
 * Binds four views of CertificationRuningFragment, the toolbar views and tv_cancel, to its fields
 * by id and clears them in unbind. Each lookup throws at bind time if the id is absent or the view
 * has a different class. unbind can run once; a second call throws because target is already null.
 */
package cn.com.solvovex.mhsc.models.certification.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CertificationRuningFragment_ViewBinding implements Unbinder {
  private CertificationRuningFragment target;

  @UiThread
  public CertificationRuningFragment_ViewBinding(CertificationRuningFragment target, View source) {
    this.target = target;

    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationRuningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the repeated-call check above work.
    this.target = null;

    target.tvToolbarLeft = null;
    target.ivBack = null;
    target.labelToolbarCenter = null;
    target.tvCancel = null;
  }
}

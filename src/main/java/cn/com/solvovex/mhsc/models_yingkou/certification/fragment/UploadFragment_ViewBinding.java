/*
 * Binds the upload screen's back button as a field, on top of the shared fragment bindings, and
 * clears it on unbind.
 */
package cn.com.solvovex.mhsc.models_yingkou.certification.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class UploadFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UploadFragment target;

  @UiThread
  public UploadFragment_ViewBinding(UploadFragment target, View source) {
    super(target, source);

    this.target = target;

    // iv_back was already given a click handler by the base binding; here the same view is also
    // stored so setupContent can hide it.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    UploadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;

    super.unbind();
  }
}

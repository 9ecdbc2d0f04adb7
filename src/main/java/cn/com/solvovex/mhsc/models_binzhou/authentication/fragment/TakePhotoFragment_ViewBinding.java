/*
 * Implements ButterKnife's Unbinder for TakePhotoFragment. The constructor looks up seven views by
 * id in the given root and assigns them to the fragment's package-private fields, and unbind sets
 * the same fields back to null. An instance can be unbound once; a second call throws.
 */
package cn.com.solvovex.mhsc.models_binzhou.authentication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.CameraView;

public class TakePhotoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind, which marks the binding as cleared.
   */
  private TakePhotoFragment target;

  @UiThread
  public TakePhotoFragment_ViewBinding(TakePhotoFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is absent from the layout or the view
    // has the wrong type.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'rightTv'", TextView.class);
    target.faceCv = Utils.findRequiredViewAsType(source, R.id.cv_face, "field 'faceCv'", CameraView.class);
    target.takePhotoIv = Utils.findRequiredViewAsType(source, R.id.iv_take_photo, "field 'takePhotoIv'", ImageView.class);
    target.switchIv = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'switchIv'", ImageView.class);
    target.pictureIv = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'pictureIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a repeated call hits the check
    // above.
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.faceCv = null;
    target.takePhotoIv = null;
    target.switchIv = null;
    target.pictureIv = null;
  }
}

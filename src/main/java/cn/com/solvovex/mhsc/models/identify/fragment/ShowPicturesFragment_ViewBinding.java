/*
 * Looks up the result image, face image and certify button in a ShowPicturesFragment's layout and
 * stores them in its fields. unbind nulls them again and throws IllegalStateException on a second
 * call. No listeners are set here; the fragment sets its own in initViews.
 */
package cn.com.solvovex.mhsc.models.identify.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ShowPicturesFragment_ViewBinding implements Unbinder {
  private ShowPicturesFragment target;

  @UiThread
  public ShowPicturesFragment_ViewBinding(ShowPicturesFragment target, View source) {
    this.target = target;

    target.mResultImageView = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'mResultImageView'", ImageView.class);
    target.mFaceImageView = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'mFaceImageView'", ImageView.class);
    target.btn_go_certify = Utils.findRequiredViewAsType(source, R.id.btn_go_certify, "field 'btn_go_certify'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPicturesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.mResultImageView = null;
    target.mFaceImageView = null;
    target.btn_go_certify = null;
  }
}

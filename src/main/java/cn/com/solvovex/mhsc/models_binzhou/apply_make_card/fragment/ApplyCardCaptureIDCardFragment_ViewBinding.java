/*
 * Looks up eleven views by resource id in a given view tree and assigns each to the matching field
 * of ApplyCardCaptureIDCardFragment, then sets all of those fields back to null on unbind. The
 * constructor must run before the fragment reads any of these fields. Unbind may run only once per
 * binding, because it uses the cleared target reference to detect a repeat call.
 */
package cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.idcard_capture.widget.IdCardCaptureView;

public class ApplyCardCaptureIDCardFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the fragment; unbind sets it to null, which is how a second call
   * is detected.
   */
  private ApplyCardCaptureIDCardFragment target;

  /**
   * Runs on the UI thread. Each lookup fails with an exception if the id is absent from source or
   * the view is not of the given class, so a layout mismatch shows up here rather than as a null
   * field later.
   */
  @UiThread
  public ApplyCardCaptureIDCardFragment_ViewBinding(ApplyCardCaptureIDCardFragment target,
      View source) {
    this.target = target;

    target.frontPreviewLayout = Utils.findRequiredViewAsType(source, R.id.layout_front_preview, "field 'frontPreviewLayout'", LinearLayout.class);
    target.coreForntPreviewLayout = Utils.findRequiredViewAsType(source, R.id.layout_front_preview_core, "field 'coreForntPreviewLayout'", LinearLayout.class);
    target.backPreviewLayout = Utils.findRequiredViewAsType(source, R.id.layout_back_preview, "field 'backPreviewLayout'", LinearLayout.class);
    target.coreBackPreviewLayout = Utils.findRequiredViewAsType(source, R.id.layout_back_preview_core, "field 'coreBackPreviewLayout'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", RelativeLayout.class);
    target.frontImg = Utils.findRequiredViewAsType(source, R.id.img_front, "field 'frontImg'", ImageView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'backImg'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancelTv'", TextView.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", IdCardCaptureView.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'finishBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCardCaptureIDCardFragment target = this.target;
    // Guards against unbinding twice: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frontPreviewLayout = null;
    target.coreForntPreviewLayout = null;
    target.backPreviewLayout = null;
    target.coreBackPreviewLayout = null;
    target.rootLayout = null;
    target.frontImg = null;
    target.backImg = null;
    target.backTv = null;
    target.cancelTv = null;
    target.cameraView = null;
    target.finishBtn = null;
  }
}

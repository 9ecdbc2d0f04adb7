/*
 * Connects ApplyCardCollectIDCardFragment to its layout. The constructor finds eleven views by
 * resource id under source and writes them into the fragment's fields. unbind later nulls the same
 * fields so the fragment stops holding them. Binding has to happen before the fragment's code
 * reads any of these fields, and each instance can be unbound only once.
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

public class ApplyCardCollectIDCardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it first and treats a null value as a
   * repeat call.
   */
  private ApplyCardCollectIDCardFragment target;

  /**
   * Annotated for the UI thread. The string argument names the field in the exception thrown when
   * a view is missing or has a different type, and the class argument is the type the view is
   * checked against.
   */
  @UiThread
  public ApplyCardCollectIDCardFragment_ViewBinding(ApplyCardCollectIDCardFragment target,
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
    ApplyCardCollectIDCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor set, in the same order, so the fragment does not
    // keep views after their layout is torn down.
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

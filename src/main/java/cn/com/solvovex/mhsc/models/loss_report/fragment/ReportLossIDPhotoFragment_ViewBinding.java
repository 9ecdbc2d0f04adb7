/*
 * Binds the views of ReportLossIDPhotoFragment's layout into its fields by id and clears them
 * again on unbind. The constructor looks up each view in source with findRequiredViewAsType, which
 * throws if a view is missing or of the wrong type and names the field in the message. unbind
 * nulls the same fields and works only once.
 */
package cn.com.solvovex.mhsc.models.loss_report.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.idcard_capture.widget.IdCardCaptureView;

public class ReportLossIDPhotoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private ReportLossIDPhotoFragment target;

  @UiThread
  public ReportLossIDPhotoFragment_ViewBinding(ReportLossIDPhotoFragment target, View source) {
    this.target = target;

    target.frontPreviewLayout = Utils.findRequiredViewAsType(source, R.id.layout_front_preview, "field 'frontPreviewLayout'", LinearLayout.class);
    target.coreForntPreviewLayout = Utils.findRequiredViewAsType(source, R.id.layout_front_preview_core, "field 'coreForntPreviewLayout'", LinearLayout.class);
    target.backPreviewLayout = Utils.findRequiredViewAsType(source, R.id.layout_back_preview, "field 'backPreviewLayout'", LinearLayout.class);
    target.coreBackPreviewLayout = Utils.findRequiredViewAsType(source, R.id.layout_back_preview_core, "field 'coreBackPreviewLayout'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", RelativeLayout.class);
    target.frontImg = Utils.findRequiredViewAsType(source, R.id.img_front, "field 'frontImg'", ImageView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'backImg'", ImageView.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", IdCardCaptureView.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'finishBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportLossIDPhotoFragment target = this.target;
    // A second call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views after its view is gone.
    target.frontPreviewLayout = null;
    target.coreForntPreviewLayout = null;
    target.backPreviewLayout = null;
    target.coreBackPreviewLayout = null;
    target.rootLayout = null;
    target.frontImg = null;
    target.backImg = null;
    target.cameraView = null;
    target.finishBtn = null;
  }
}

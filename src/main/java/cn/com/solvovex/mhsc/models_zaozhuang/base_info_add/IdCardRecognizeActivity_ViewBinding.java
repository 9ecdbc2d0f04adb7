/*
 * Binds IdCardRecognizeActivity's fields to the views under a root and routes clicks on img_front,
 * img_back, iv_back and btn_finish to its onViewClicked. The constructor finds each required id
 * and casts it to the field's type. Each of the four clickable views is also kept in its own field
 * and given a debouncing listener that passes the clicked view along, so onViewClicked can switch
 * on its id. unbind may run once: it nulls the target's fields and removes all four listeners.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.base_info_add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.idcard_capture.widget.IdCardCaptureView;

public class IdCardRecognizeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a repeated call.
   */
  private IdCardRecognizeActivity target;

  /**
   * Each of the four view references keeps a clickable view so unbind can detach its listener
   * after the target's fields are cleared.
   */
  private View frontView;

  private View backView;

  private View backTvView;

  private View finishView;

  @UiThread
  public IdCardRecognizeActivity_ViewBinding(final IdCardRecognizeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is "required": a missing id or a view of another type fails with the quoted
    // field description.
    target.frontPreviewLayout = Utils.findRequiredViewAsType(source, R.id.layout_front_preview, "field 'frontPreviewLayout'", LinearLayout.class);
    target.coreForntPreviewLayout = Utils.findRequiredViewAsType(source, R.id.layout_front_preview_core, "field 'coreForntPreviewLayout'", LinearLayout.class);
    target.backPreviewLayout = Utils.findRequiredViewAsType(source, R.id.layout_back_preview, "field 'backPreviewLayout'", LinearLayout.class);
    target.coreBackPreviewLayout = Utils.findRequiredViewAsType(source, R.id.layout_back_preview_core, "field 'coreBackPreviewLayout'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", RelativeLayout.class);
    // Views that are both fields and click targets are looked up once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.img_front, "field 'frontImg' and method 'onViewClicked'");
    target.frontImg = Utils.castView(view, R.id.img_front, "field 'frontImg'", ImageView.class);
    frontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked tells the four targets apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.img_back, "field 'backImg'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back is bound as the ImageView field backTv and shares the same click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.iv_back, "field 'backTv'", ImageView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cameraView has no click handler, so it is only found and cast.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", IdCardCaptureView.class);
    // btn_finish is found before its listener is set; the activity keeps it disabled until both
    // sides are captured, so clicks reach onViewClicked only then.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.btn_finish, "field 'finishBtn'", Button.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdCardRecognizeActivity target = this.target;
    // A second unbind throws instead of doing nothing.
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
    target.cameraView = null;
    target.finishBtn = null;

    // Removing the listeners drops the references they hold to the activity through target.
    frontView.setOnClickListener(null);
    frontView = null;
    backView.setOnClickListener(null);
    backView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}

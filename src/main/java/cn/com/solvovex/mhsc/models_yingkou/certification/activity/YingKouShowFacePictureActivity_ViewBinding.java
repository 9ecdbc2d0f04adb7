/*
 * Connects the photo screen's views and click handlers to the activity's fields and methods, and
 * removes that wiring on unbind. The constructor finds each required view in the source hierarchy
 * and assigns the annotated fields. It attaches debouncing listeners that forward clicks to
 * uploadPicForResult, onRetryClick and onBackClick. The clicked views are kept so that unbind can
 * detach their listeners; unbind works once per binding.
 */
package cn.com.solvovex.mhsc.models_yingkou.certification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class YingKouShowFacePictureActivity_ViewBinding implements Unbinder {
  private YingKouShowFacePictureActivity target;

  private View viewUpload;

  private View viewRetry;

  private View viewBack;

  @UiThread
  public YingKouShowFacePictureActivity_ViewBinding(final YingKouShowFacePictureActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field if the layout lacks the id, so
    // every id here must exist in the activity layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.face = Utils.findRequiredViewAsType(source, R.id.face, "field 'face'", ImageView.class);
    // pic_upload is both a bound field and a click target, so it is looked up once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.pic_upload, "field 'picUpload' and method 'uploadPicForResult'");
    target.picUpload = Utils.castView(view, R.id.pic_upload, "field 'picUpload'", TextView.class);
    viewUpload = view;
    // The debouncing listener filters rapid repeated taps before they reach the activity,
    // alongside the activity's own uploading flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadPicForResult();
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_quit, "method 'onRetryClick'");
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YingKouShowFacePictureActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.face = null;
    target.picUpload = null;

    // Listeners are detached so the views no longer hold references to the finished activity.
    viewUpload.setOnClickListener(null);
    viewUpload = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

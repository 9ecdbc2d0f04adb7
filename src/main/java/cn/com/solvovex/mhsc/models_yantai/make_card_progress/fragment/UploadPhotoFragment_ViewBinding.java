/*
 * Assigns UploadPhotoFragment's image, button and text fields from views found by id in the root
 * view, and sets them back to null on unbind. initView registers click listeners on two of these
 * fields, so the binding must come first. A second unbind throws.
 */
package cn.com.solvovex.mhsc.models_yantai.make_card_progress.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class UploadPhotoFragment_ViewBinding implements Unbinder {
  private UploadPhotoFragment fragment;

  @UiThread
  public UploadPhotoFragment_ViewBinding(UploadPhotoFragment fragment, View source) {
    this.fragment = fragment;
    // Each lookup throws if its id is missing or the view has another type, for example if
    // btn_upload were not a Button.
    fragment.photoIv = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'photoIv'", ImageView.class);
    fragment.uploadBtn = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'uploadBtn'", Button.class);
    fragment.choosePhotoTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_photo, "field 'choosePhotoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPhotoFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.photoIv = null;
    fragment.uploadBtn = null;
    fragment.choosePhotoTv = null;
  }
}

/*
 * Connects the eight view fields of ModifyPasswordZBUploadFragment to views looked up by id in the
 * inflated layout, and sets them back to null on unbind. Utils.findRequiredViewAsType fails at
 * bind time when an id is missing or its view has another type, naming the quoted field in the
 * message. Field names and ids differ in places: cancelTv is the toolbar's right-hand text and
 * backBt is the bottom back button. unbind works once; a second call throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models.modify_password.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ModifyPasswordZBUploadFragment_ViewBinding implements Unbinder {
  private ModifyPasswordZBUploadFragment target;

  @UiThread
  public ModifyPasswordZBUploadFragment_ViewBinding(ModifyPasswordZBUploadFragment target,
      View source) {
    // target is kept so that unbind can clear the same fragment's fields later.
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.iv_face = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'iv_face'", ImageView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'cancelTv'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_face_result = Utils.findRequiredViewAsType(source, R.id.tv_face_result, "field 'tv_face_result'", TextView.class);
    target.tv_qualify_result = Utils.findRequiredViewAsType(source, R.id.tv_qualify_result, "field 'tv_qualify_result'", TextView.class);
    target.btn_recognize = Utils.findRequiredViewAsType(source, R.id.btn_recognize, "field 'btn_recognize'", Button.class);
    target.backBt = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'backBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordZBUploadFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are cleared, so any later call fails at the check above.
    this.target = null;

    target.titleTv = null;
    target.iv_face = null;
    target.cancelTv = null;
    target.iv_back = null;
    target.tv_face_result = null;
    target.tv_qualify_result = null;
    target.btn_recognize = null;
    target.backBt = null;
  }
}

/*
 * Wires TakePhotoActivity's two image views, two capture layouts and identify button from a root
 * view into the activity's fields, and clears them again on unbind. Each lookup fails with the
 * quoted field text if the id is missing or the view has another type, so layout and field types
 * must agree.
 */
package cn.com.solvovex.mhsc.models.life_identify.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TakePhotoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; null means the bindings are already
   * cleared.
   */
  private TakePhotoActivity target;

  @UiThread
  public TakePhotoActivity_ViewBinding(TakePhotoActivity target, View source) {
    this.target = target;

    target.img_person_photo = Utils.findRequiredViewAsType(source, R.id.img_person_photo, "field 'img_person_photo'", ImageView.class);
    target.img_all_photo = Utils.findRequiredViewAsType(source, R.id.img_all_photo, "field 'img_all_photo'", ImageView.class);
    target.layout_take_person_photo = Utils.findRequiredViewAsType(source, R.id.layout_take_person_photo, "field 'layout_take_person_photo'", LinearLayout.class);
    target.layout_take_all_photo = Utils.findRequiredViewAsType(source, R.id.layout_take_all_photo, "field 'layout_take_all_photo'", LinearLayout.class);
    target.btn_identify = Utils.findRequiredViewAsType(source, R.id.btn_identify, "field 'btn_identify'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePhotoActivity target = this.target;
    // A second unbind call ends here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_person_photo = null;
    target.img_all_photo = null;
    target.layout_take_person_photo = null;
    target.layout_take_all_photo = null;
    target.btn_identify = null;
  }
}

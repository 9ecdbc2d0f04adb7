/*
 * Looks up PicShowActivity's toolbar label, back button and image by id and stores them in its
 * fields. A lookup fails with a message naming the field if a view is absent or of the wrong type,
 * and unbind nulls the three fields again.
 */
package cn.com.solvovex.mhsc.models.boot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PicShowActivity_ViewBinding implements Unbinder {
  private PicShowActivity target;

  @UiThread
  public PicShowActivity_ViewBinding(PicShowActivity target, View source) {
    this.target = target;

    target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicShowActivity target = this.target;
    // A second unbind throws, because the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelToolbarCenter = null;
    target.ivBack = null;
    target.pic = null;
  }
}

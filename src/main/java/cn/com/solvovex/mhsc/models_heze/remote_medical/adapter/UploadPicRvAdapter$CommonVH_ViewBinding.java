/*
 * Looks up the picture and delete icons in an inflated picture tile and assigns them to the
 * holder's fields, then clears both on unbind. As with the add-tile binding, unbind may run only
 * once.
 */
package cn.com.solvovex.mhsc.models_heze.remote_medical.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class UploadPicRvAdapter$CommonVH_ViewBinding implements Unbinder {
  private UploadPicRvAdapter.CommonVH target;

  @UiThread
  public UploadPicRvAdapter$CommonVH_ViewBinding(UploadPicRvAdapter.CommonVH target,
      View source) {
    this.target = target;

    // Both lookups fail fast if either id is missing from the item layout, so a renamed id shows
    // up when the holder is created.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPicRvAdapter.CommonVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw at the check above.
    this.target = null;

    target.ivPic = null;
    target.ivDelete = null;
  }
}

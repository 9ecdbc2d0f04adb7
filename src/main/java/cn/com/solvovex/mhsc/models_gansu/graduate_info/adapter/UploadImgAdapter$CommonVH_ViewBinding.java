/*
 * Binds the picture and delete icon of one UploadImgAdapter picture row into CommonVH, and clears
 * both on unbind. Binding fails at once if either id is missing or is not an ImageView.
 */
package cn.com.solvovex.mhsc.models_gansu.graduate_info.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class UploadImgAdapter$CommonVH_ViewBinding implements Unbinder {
  private UploadImgAdapter.CommonVH target;

  @UiThread
  public UploadImgAdapter$CommonVH_ViewBinding(UploadImgAdapter.CommonVH target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadImgAdapter.CommonVH target = this.target;
    // Clearing target first means a second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.ivDelete = null;
  }
}

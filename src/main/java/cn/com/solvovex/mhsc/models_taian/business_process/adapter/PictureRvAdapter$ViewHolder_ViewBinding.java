/*
 * Looks up the single image view of a PictureRvAdapter.ViewHolder by id and releases it on unbind.
 * The same holder type serves both picture rows and the add row, so both item layouts must contain
 * that id or the lookup throws.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PictureRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PictureRvAdapter.ViewHolder holder;

  @UiThread
  public PictureRvAdapter$ViewHolder_ViewBinding(PictureRvAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.ivBusiPic = Utils.findRequiredViewAsType(source, R.id.iv_busi_pic, "field 'ivBusiPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureRvAdapter.ViewHolder holder = this.holder;
    // Unbinding twice fails here, since the first call nulls the holder.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivBusiPic = null;
  }
}

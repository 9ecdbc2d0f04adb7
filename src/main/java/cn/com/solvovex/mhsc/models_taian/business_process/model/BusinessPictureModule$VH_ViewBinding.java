/*
 * Links the picture module's holder to its layout: the base binding fills the label and
 * required-mark views first, then the grid list and the empty-picture text are looked up by id,
 * and lookup fails if either is missing.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.model;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BusinessPictureModule$VH_ViewBinding extends ViewHolder_ViewBinding {
  private BusinessPictureModule.VH holder;

  @UiThread
  public BusinessPictureModule$VH_ViewBinding(BusinessPictureModule.VH holder, View source) {
    super(holder, source);

    this.holder = holder;

    holder.rvBusiPic = Utils.findRequiredViewAsType(source, R.id.rv_busi_pic, "field 'rvBusiPic'", RecyclerView.class);
    holder.tvNoPic = Utils.findRequiredViewAsType(source, R.id.tv_no_pic, "field 'tvNoPic'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessPictureModule.VH holder = this.holder;
    // A second unbind fails here because the first one already cleared the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.rvBusiPic = null;
    holder.tvNoPic = null;

    super.unbind();
  }
}

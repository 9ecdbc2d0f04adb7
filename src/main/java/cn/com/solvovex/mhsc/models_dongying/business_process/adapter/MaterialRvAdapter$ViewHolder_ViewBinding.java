/*
 * Connects one material row's views to its holder and later releases them. The constructor looks
 * up the content text, the uploaded icon and the bsbz text by id in the inflated row, and fails at
 * once if one is missing or of another type. unbind nulls those three fields.
 */
package cn.com.solvovex.mhsc.models_dongying.business_process.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MaterialRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MaterialRvAdapter.ViewHolder holder;

  @UiThread
  public MaterialRvAdapter$ViewHolder_ViewBinding(MaterialRvAdapter.ViewHolder holder,
                                                  View source) {
    this.holder = holder;

    holder.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    holder.uploadedIv = Utils.findRequiredViewAsType(source, R.id.iv_uploaded, "field 'uploadedIv'", ImageView.class);
    holder.bsbzTv = Utils.findRequiredViewAsType(source, R.id.tv_bsbz, "field 'bsbzTv'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    MaterialRvAdapter.ViewHolder holder = this.holder;
    // A second unbind throws, because the first one clears the holder reference just below.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.contentTv = null;
    holder.uploadedIv = null;
    holder.bsbzTv = null;
  }
}

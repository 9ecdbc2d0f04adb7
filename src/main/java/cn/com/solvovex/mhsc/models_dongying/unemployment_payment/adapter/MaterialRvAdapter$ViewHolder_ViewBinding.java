/*
 * Binds the three text and image views of one MaterialRvAdapter row into its ViewHolder fields,
 * and clears them on unbind. Each lookup uses findRequiredViewAsType, so a missing id or a wrong
 * view class fails at bind time, not later when the adapter sets text or visibility.
 */
package cn.com.solvovex.mhsc.models_dongying.unemployment_payment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MaterialRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MaterialRvAdapter.ViewHolder target;

  @UiThread
  public MaterialRvAdapter$ViewHolder_ViewBinding(MaterialRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    target.uploadedIv = Utils.findRequiredViewAsType(source, R.id.iv_uploaded, "field 'uploadedIv'", ImageView.class);
    target.bsbzTv = Utils.findRequiredViewAsType(source, R.id.tv_bsbz, "field 'bsbzTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialRvAdapter.ViewHolder target = this.target;
    // Target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.uploadedIv = null;
    target.bsbzTv = null;
  }
}

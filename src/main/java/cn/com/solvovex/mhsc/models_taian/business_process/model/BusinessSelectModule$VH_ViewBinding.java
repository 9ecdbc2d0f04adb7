/*
 * Links the select module's holder to its layout: the base binding fills the label and
 * required-mark views first, then the chosen-text view and the arrow icon are looked up by id, and
 * lookup fails if either is missing.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.model;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BusinessSelectModule$VH_ViewBinding extends ViewHolder_ViewBinding {
  private BusinessSelectModule.VH holder;

  @UiThread
  public BusinessSelectModule$VH_ViewBinding(BusinessSelectModule.VH holder, View source) {
    super(holder, source);

    this.holder = holder;

    holder.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    holder.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    BusinessSelectModule.VH holder = this.holder;
    // A second unbind fails here because the first one already cleared the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvSelected = null;
    holder.ivArrow = null;

    super.unbind();
  }
}

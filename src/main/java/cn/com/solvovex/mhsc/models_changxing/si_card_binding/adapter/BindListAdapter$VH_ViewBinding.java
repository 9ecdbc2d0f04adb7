/*
 * Fills the five view fields of a BindListAdapter row holder from the row's view, and clears them
 * on unbind. ButterKnife.bind in VH reaches this constructor. unbind may run only once, and after
 * it the holder keeps no references to those views.
 */
package cn.com.solvovex.mhsc.models_changxing.si_card_binding.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BindListAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null means the bindings were already cleared.
   */
  private BindListAdapter.VH holder;

  @UiThread
  public BindListAdapter$VH_ViewBinding(BindListAdapter.VH holder, View source) {
    this.holder = holder;
    holder.tvBindDate = Utils.findRequiredViewAsType(source, R.id.tv_bind_date, "field 'tvBindDate'", TextView.class);
    holder.tvBindId = Utils.findRequiredViewAsType(source, R.id.tv_bind_id, "field 'tvBindId'", TextView.class);
    holder.tvBindName = Utils.findRequiredViewAsType(source, R.id.tv_bind_name, "field 'tvBindName'", TextView.class);
    holder.tvBindRelationship = Utils.findRequiredViewAsType(source, R.id.tv_bind_relationship, "field 'tvBindRelationship'", TextView.class);
    // The view must be an ImageView to match the field in VH; the adapter attaches its click
    // handler on every bind.
    holder.iv_unbind = Utils.findRequiredViewAsType(source, R.id.iv_unbind, "field 'iv_unbind'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindListAdapter.VH target = this.holder;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    // Clearing lets the row's views be collected while the holder object itself may live on.
    target.tvBindDate = null;
    target.tvBindId = null;
    target.tvBindName = null;
    target.tvBindRelationship = null;
    target.iv_unbind = null;
  }
}

/*
 * Finds the card and the five text views of a ProgressRvAdapter.ViewHolder by id in the inflated
 * row, then clears them again on unbind. Each lookup throws if its id is absent from the layout or
 * names a view of another type, and the quoted field name appears in the message.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ProgressRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProgressRvAdapter.ViewHolder holder;

  @UiThread
  public ProgressRvAdapter$ViewHolder_ViewBinding(ProgressRvAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.cardView = Utils.findRequiredViewAsType(source, R.id.cv_container, "field 'cardView'", CardView.class);
    holder.tvYwmc = Utils.findRequiredViewAsType(source, R.id.tv_ywmc, "field 'tvYwmc'", TextView.class);
    holder.tvJbsj = Utils.findRequiredViewAsType(source, R.id.tv_jbsj, "field 'tvJbsj'", TextView.class);
    holder.tvBlzt = Utils.findRequiredViewAsType(source, R.id.tv_blzt, "field 'tvBlzt'", TextView.class);
    holder.tvBljg = Utils.findRequiredViewAsType(source, R.id.tv_bljg, "field 'tvBljg'", TextView.class);
    holder.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressRvAdapter.ViewHolder holder = this.holder;
    // The holder reference is nulled on the first unbind, so a second call throws here instead of
    // doing nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    // Nulling each field drops the holder's hold on the row's views.
    holder.cardView = null;
    holder.tvYwmc = null;
    holder.tvJbsj = null;
    holder.tvBlzt = null;
    holder.tvBljg = null;
    holder.tvDetail = null;
  }
}

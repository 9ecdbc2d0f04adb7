/*
 * Looks up the four views of a BusinessRvAdapter.ViewHolder by id in the inflated row and stores
 * them in the holder's fields, then clears those fields again on unbind. ButterKnife.bind in the
 * holder's constructor reaches this class, and unbind may succeed only once for each binding.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BusinessRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusinessRvAdapter.ViewHolder holder;

  @UiThread
  public BusinessRvAdapter$ViewHolder_ViewBinding(BusinessRvAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is missing from the layout or names a view of
    // another type, and the quoted text names the field in that error.
    holder.cardView = Utils.findRequiredViewAsType(source, R.id.cv_container, "field 'cardView'", CardView.class);
    holder.tvBusiTitle = Utils.findRequiredViewAsType(source, R.id.tv_busi_title, "field 'tvBusiTitle'", TextView.class);
    holder.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    holder.btnQuery = Utils.findRequiredViewAsType(source, R.id.btn_query, "field 'btnQuery'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessRvAdapter.ViewHolder holder = this.holder;
    // The first unbind nulls the holder reference, so a second call fails here.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    // Nulling each field drops the holder's references to the row's views.
    holder.cardView = null;
    holder.tvBusiTitle = null;
    holder.btnAdd = null;
    holder.btnQuery = null;
  }
}

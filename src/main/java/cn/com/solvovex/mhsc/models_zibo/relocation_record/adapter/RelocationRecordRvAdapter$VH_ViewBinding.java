/*
 * Binds and releases the twelve views of a RelocationRecordRvAdapter.VH. The constructor looks up
 * each view by id in the item view and stores it in the matching holder field, failing if a view
 * is missing or has the wrong type. unbind clears the same fields and drops the holder reference,
 * and it may run only once.
 */
package cn.com.solvovex.mhsc.models_zibo.relocation_record.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RelocationRecordRvAdapter$VH_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind nulls it, so a null value marks the binding as already
   * released.
   */
  private RelocationRecordRvAdapter.VH target;

  @UiThread
  public RelocationRecordRvAdapter$VH_ViewBinding(RelocationRecordRvAdapter.VH target,
      View source) {
    this.target = target;

    target.tvSqsj = Utils.findRequiredViewAsType(source, R.id.tv_sqsj, "field 'tvSqsj'", TextView.class);
    target.tvLxdh = Utils.findRequiredViewAsType(source, R.id.tv_lxdh, "field 'tvLxdh'", TextView.class);
    target.tvXjzdz = Utils.findRequiredViewAsType(source, R.id.tv_xjzdz, "field 'tvXjzdz'", TextView.class);
    target.tvJg = Utils.findRequiredViewAsType(source, R.id.tv_jg, "field 'tvJg'", TextView.class);
    target.tvZydyy = Utils.findRequiredViewAsType(source, R.id.tv_zydyy, "field 'tvZydyy'", TextView.class);
    target.llShzt = Utils.findRequiredViewAsType(source, R.id.ll_shzt, "field 'llShzt'", LinearLayout.class);
    target.tvShzt = Utils.findRequiredViewAsType(source, R.id.tv_shzt, "field 'tvShzt'", TextView.class);
    target.llShsm = Utils.findRequiredViewAsType(source, R.id.ll_shsm, "field 'llShsm'", LinearLayout.class);
    target.llNotWh = Utils.findRequiredViewAsType(source, R.id.ll_not_wh, "field 'llNotWh'", LinearLayout.class);
    target.tvShsm = Utils.findRequiredViewAsType(source, R.id.tv_shsm, "field 'tvShsm'", TextView.class);
    target.llWh = Utils.findRequiredViewAsType(source, R.id.ll_wh, "field 'llWh'", LinearLayout.class);
    target.tvJylb = Utils.findRequiredViewAsType(source, R.id.tv_jylb, "field 'tvJylb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelocationRecordRvAdapter.VH target = this.target;
    // A second unbind call throws rather than silently doing nothing, because the first call
    // already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any field added to VH must be bound in the constructor and cleared here as well, or the
    // holder keeps a stale view reference.
    target.tvSqsj = null;
    target.tvLxdh = null;
    target.tvXjzdz = null;
    target.tvJg = null;
    target.tvZydyy = null;
    target.llShzt = null;
    target.tvShzt = null;
    target.llShsm = null;
    target.llNotWh = null;
    target.tvShsm = null;
    target.llWh = null;
    target.tvJylb = null;
  }
}

/*
 * Wires the date text, the name text and the nested list of an inflated group row into
 * LaiWuRecyclerAdapter.VH, and clears all three on unbind.
 */
package cn.com.solvovex.mhsc.models.deposit.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class LaiWuRecyclerAdapter$VH_ViewBinding implements Unbinder {
  private LaiWuRecyclerAdapter.VH target;

  @UiThread
  public LaiWuRecyclerAdapter$VH_ViewBinding(LaiWuRecyclerAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type. The holder's
    // constructor configures childRv right after this, so it must already be set.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.childRv = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'childRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaiWuRecyclerAdapter.VH target = this.target;
    // Unbinding twice throws, because the first call already dropped the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.nameTv = null;
    target.childRv = null;
  }
}

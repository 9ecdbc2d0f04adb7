/*
 * Binds AbortionAllowanceActivity's list, add label and title views by id, and sends clicks on the
 * add label to addRecord. The add label view is also kept in a field so unbind can detach its
 * listener later. Calling unbind a second time throws, because target is already null.
 */
package cn.com.solvovex.mhsc.models_weihai.fertility.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AbortionAllowanceActivity_ViewBinding implements Unbinder {
  private AbortionAllowanceActivity target;

  private View view2131299477;

  @UiThread
  public AbortionAllowanceActivity_ViewBinding(final AbortionAllowanceActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'addRecord'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view2131299477 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls addRecord, so a
    // quick double tap does not start two applications.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRecord();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbortionAllowanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_add = null;
    target.tvTitle = null;

    // The listener is removed before the reference is dropped, so the view no longer reaches the
    // unbound activity.
    view2131299477.setOnClickListener(null);
    view2131299477 = null;
  }
}

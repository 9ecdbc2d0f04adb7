/*
 * Binds BusinessListActivity's title and list views from a root view and sends back-icon clicks to
 * onBackClick; unbind undoes this and may run only once. Only the back view is kept in a field,
 * since it is the only view with a listener to remove.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BusinessListActivity_ViewBinding implements Unbinder {
  private BusinessListActivity target;

  private View backView;

  @UiThread
  public BusinessListActivity_ViewBinding(final BusinessListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.rvBusinessList = Utils.findRequiredViewAsType(source, R.id.rv_business_list, "field 'rvBusinessList'", RecyclerView.class);
    // The back icon has no field on the activity, so it is looked up only to attach the listener.
    // A missing view throws with this description.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessListActivity target = this.target;
    // Guards against a second unbind, after which backView would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvBusinessList = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

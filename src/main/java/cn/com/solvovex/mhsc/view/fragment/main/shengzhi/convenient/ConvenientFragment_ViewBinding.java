/*
 * Wires ConvenientFragment's two RecyclerViews and its container layout to views by ID, and routes
 * clicks on the tv_call view to its call method; unbind reverses both steps.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.convenient;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ConvenientFragment_ViewBinding implements Unbinder {
  private ConvenientFragment target;

  private View callView;

  @UiThread
  public ConvenientFragment_ViewBinding(final ConvenientFragment target, View source) {
    this.target = target;

    target.fun12333Rv = Utils.findRequiredViewAsType(source, R.id.rv_fun_12333, "field 'fun12333Rv'", RecyclerView.class);
    target.funNearbyRv = Utils.findRequiredViewAsType(source, R.id.rv_fun_nearby, "field 'funNearbyRv'", RecyclerView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'containerLayout'", LinearLayout.class);
    // The view is held in a field so unbind can detach its listener later; the quoted text only
    // labels the lookup error.
    callView = Utils.findRequiredView(source, R.id.tv_call, "method 'call'");
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a quick double tap runs call only once.
    callView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.call();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvenientFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fun12333Rv = null;
    target.funNearbyRv = null;
    target.containerLayout = null;

    // Removing the listener stops a late click from calling into a fragment whose views are
    // already cleared.
    callView.setOnClickListener(null);
    callView = null;
  }
}

/*
 * Connects BalanceSheetListActivity's annotated fields to views found by id in the source view. It
 * routes taps on tv_start and tv_end to startClick and endClick through debouncing listeners.
 * unbind undoes this: it nulls the activity's fields, detaches the two listeners and drops its own
 * references. A second call to unbind throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models_weihai.balancesheet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class BalanceSheetListActivity_ViewBinding implements Unbinder {
  private BalanceSheetListActivity target;
  /**
   * Kept only so unbind can remove the click listeners from these same two views.
   */
  private View startView;
  private View endView;

  @UiThread
  public BalanceSheetListActivity_ViewBinding(BalanceSheetListActivity target, View source) {
    this.target = target;

    // A required lookup fails when the id is absent; the quoted text names the field for that
    // error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field cast and the click listener, so the field and the tappable
    // view are the same object.
    View start = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'startClick'");
    target.tv_start = Utils.castView(start, R.id.tv_start, "field 'tv_start'", TextView.class);
    startView = start;
    start.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startClick();
      }
    });
    View end = Utils.findRequiredView(source, R.id.tv_end, "field 'tv_end' and method 'endClick'");
    target.tv_end = Utils.castView(end, R.id.tv_end, "field 'tv_end'", TextView.class);
    endView = end;
    end.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'nodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceSheetListActivity target = this.target;
    // target doubles as the "still bound" flag, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_start = null;
    target.tv_end = null;
    target.tvTitle = null;
    target.nodata = null;

    // Removing the listeners stops the views from calling startClick or endClick on an activity
    // whose fields are already null.
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
  }
}

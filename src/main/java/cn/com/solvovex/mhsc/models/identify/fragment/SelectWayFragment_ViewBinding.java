/*
 * Looks up the views a SelectWayFragment needs in its inflated layout, stores them in the
 * fragment's fields, and wires debounced click listeners to the fragment's onCancelClick and
 * onNextClick. unbind undoes this by clearing the fields and detaching both listeners. A second
 * unbind throws IllegalStateException. The constructor runs on the UI thread after the layout
 * exists. ButterKnife's required lookups throw if an id is missing from the layout.
 */
package cn.com.solvovex.mhsc.models.identify.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;

public class SelectWayFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SelectWayFragment target;

  /**
   * Kept only so unbind can detach the click listener again; it is the same view object stored in
   * target.ivCancel.
   */
  private View cancelView;
  private View nextView;

  @UiThread
  public SelectWayFragment_ViewBinding(final SelectWayFragment target, View source) {
    this.target = target;

    target.labelToolbarCenter =
        Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'",
            TextView.class);
    View view;
    // The view is fetched once and used both for the typed field and for the listener, so the
    // field and the clickable view are always the same object.
    view = Utils.findRequiredView(source, R.id.iv_cancle, "field 'ivCancel' and method 'onCancelClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancle, "field 'ivCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'nextBtn' and method 'onNextClick'");
    target.nextBtn = Utils.castView(view, R.id.btn_next, "field 'nextBtn'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'stateLayout'", MultiStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectWayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelToolbarCenter = null;
    target.ivCancel = null;
    target.tipTv = null;
    target.nextBtn = null;
    target.listView = null;
    target.stateLayout = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners that capture target.
    cancelView.setOnClickListener(null);
    cancelView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}

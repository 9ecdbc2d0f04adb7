/*
 * Connects FunctionFragment to its inflated layout. The constructor looks up each required view by
 * id in source, stores it in the fragment's matching field and attaches debouncing click listeners
 * that call onCancelClick and onEditClick. unbind reverses this by nulling every field and
 * detaching both listeners, and it may run only once.
 */
package cn.com.solvovex.mhsc.model_jinan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.FakeToolbar;

public class FunctionFragment_ViewBinding implements Unbinder {
  private FunctionFragment target;

  /**
   * The two clickable views are kept so that unbind can still remove their listeners after the
   * fragment's fields are cleared.
   */
  private View cancelView;
  private View editView;

  @UiThread
  public FunctionFragment_ViewBinding(final FunctionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvLeft' and method 'onCancelClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvLeft'", TextView.class);
    cancelView = view;
    // The debouncing listener collapses rapid repeated taps into one call, so a double tap cannot
    // toggle edit mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvRight' and method 'onEditClick'");
    target.tvRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvRight'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FakeToolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.rvMainFunc = Utils.findRequiredViewAsType(source, R.id.rv_main_func, "field 'rvMainFunc'", RecyclerView.class);
    target.rvAllFunc = Utils.findRequiredViewAsType(source, R.id.rv_all_func, "field 'rvAllFunc'", RecyclerView.class);
    target.tvDrag = Utils.findRequiredViewAsType(source, R.id.tv_drag, "field 'tvDrag'", TextView.class);
    target.ll_my_function = Utils.findRequiredViewAsType(source, R.id.ll_my_function, "field 'll_my_function'", LinearLayout.class);
    target.segment_iv = Utils.findRequiredViewAsType(source, R.id.segment_iv, "field 'segment_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionFragment target = this.target;
    // A second unbind throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvRight = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.rvMainFunc = null;
    target.rvAllFunc = null;
    target.tvDrag = null;
    target.ll_my_function = null;
    target.segment_iv = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}

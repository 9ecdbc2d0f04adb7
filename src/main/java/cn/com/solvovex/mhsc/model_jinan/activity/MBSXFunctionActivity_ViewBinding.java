/*
 * Points the annotated fields of MBSXFunctionActivity at views found in the given source view, and
 * routes clicks on the back view to its onClick. unbind reverses this by clearing the fields and
 * the listener, and it may run only once per binding.
 */
package cn.com.solvovex.mhsc.model_jinan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MBSXFunctionActivity_ViewBinding implements Unbinder {
  private MBSXFunctionActivity target;

  /**
   * Kept only so that unbind can remove the click listener set in the constructor.
   */
  private View backView;

  @UiThread
  public MBSXFunctionActivity_ViewBinding(final MBSXFunctionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    target.rvFuncs = Utils.findRequiredViewAsType(source, R.id.rv_funcs, "field 'rvFuncs'", RecyclerView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops rapid repeat clicks, so onClick does not fire twice in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MBSXFunctionActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvFuncs = null;
    target.ivBanner = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Binds NewUploadFragment's views by id and routes the cancel, previous and next taps to its
 * handlers through debounced listeners. Two toolbar views serve as both a field and a click
 * target. unbind nulls the fields, removes all three listeners, and throws if it is called a
 * second time.
 */
package cn.com.solvovex.mhsc.models_taian.remote_medical.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class NewUploadFragment_ViewBinding implements Unbinder {
  private NewUploadFragment target;

  private View viewToolbarRight;

  private View viewToolbarLeft;

  private View viewBtnNext;

  @UiThread
  public NewUploadFragment_ViewBinding(final NewUploadFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    // One lookup serves both the tvCancel field and the cancel handler. castView then checks that
    // the same view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvCancel' and method 'onCancelClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvCancel'", TextView.class);
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    // findRequiredViewAsType throws if rv_cl is missing or is not a RecyclerView.
    target.rvCl = Utils.findRequiredViewAsType(source, R.id.rv_cl, "field 'rvCl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvPrevious' and method 'onPreviousClick'");
    target.tvPrevious = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvPrevious'", TextView.class);
    viewToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreviousClick();
      }
    });
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    // btn_next has no field on the fragment; it is bound only to onNextClick.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNextClick'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUploadFragment target = this.target;
    // target becomes null after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCancel = null;
    target.rvCl = null;
    target.tvPrevious = null;
    target.tv_label = null;

    // Detaching each listener drops its reference to the fragment before the view references are
    // released.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}

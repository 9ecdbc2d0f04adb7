/*
 * Connects UploadMaterialFragment's view fields to views found by id in its inflated layout and
 * routes btn_next clicks to onNextClick. The constructor fills each field on the target, throwing
 * if a required view is missing or has the wrong type, and installs a debounced click listener on
 * the next button. iv_back and tv_toolbar_right are bound only as fields here; the fragment itself
 * sets up the click handling for the right-hand text. unbind nulls every field, removes the button
 * listener, and throws if called a second time.
 */
package cn.com.solvovex.mhsc.models_taian.remote_medical.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;

public class UploadMaterialFragment_ViewBinding implements Unbinder {
  private UploadMaterialFragment target;

  /**
   * Kept so that unbind can remove the listener it set on the next button.
   */
  private View btnNextView;

  @UiThread
  public UploadMaterialFragment_ViewBinding(final UploadMaterialFragment target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'dataRv'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'stateLayout'", MultiStateLayout.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'rightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debounced listener drops a rapid second tap, so onNextClick does not start two commits
    // from a double click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadMaterialFragment target = this.target;
    // target is cleared first, so a second unbind hits this exception instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backIv = null;
    target.dataRv = null;
    target.stateLayout = null;
    target.rightTv = null;
    target.btnNext = null;

    // Detaching the listener removes the last reference this binding gave the button to the
    // fragment.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}

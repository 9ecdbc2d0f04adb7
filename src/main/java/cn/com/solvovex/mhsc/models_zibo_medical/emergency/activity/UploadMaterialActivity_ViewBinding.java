/*
 * Binds the upload-material screen's views to fields of UploadMaterialActivity and routes clicks
 * on the submit view to its submitData method. The constructor looks up each required view under
 * the given source view and assigns it straight into the activity. unbind then nulls those fields
 * and detaches the click listener. It may run only once per binding.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.emergency.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class UploadMaterialActivity_ViewBinding implements Unbinder {
  private UploadMaterialActivity activity;
  private View submitButton;

  @UiThread
  public UploadMaterialActivity_ViewBinding(UploadMaterialActivity activity, View source) {
    this.activity = activity;
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
    activity.tvTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tvTip'", TextView.class);
    activity.rv_cl = Utils.findRequiredViewAsType(source, R.id.rv_cl, "field 'rv_cl'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submitData'");
    submitButton = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive right after an accepted
    // one, so a quick double tap calls submitData once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.submitData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadMaterialActivity target = activity;
    // activity is cleared right after this check, so a second unbind call fails here instead of
    // touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tvTitle = null;
    target.tvTip = null;
    target.rv_cl = null;

    // The anonymous listener holds the activity it was built with, so removing it stops the view
    // from keeping the activity reachable.
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}

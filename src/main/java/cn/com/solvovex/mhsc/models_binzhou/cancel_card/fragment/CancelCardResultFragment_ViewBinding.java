/*
 * Fills the image, text and progress bar fields of a CancelCardResultFragment from the given root
 * view, and nulls them again in unbind. Each lookup is required, so the constructor throws if the
 * layout lacks one of the three ids or holds a view of another type there.
 */
package cn.com.solvovex.mhsc.models_binzhou.cancel_card.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class CancelCardResultFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; its null state is what a repeated
   * unbind detects.
   */
  private CancelCardResultFragment target;

  @UiThread
  public CancelCardResultFragment_ViewBinding(CancelCardResultFragment target, View source) {
    this.target = target;

    target.img_loss_report_result = Utils.findRequiredViewAsType(source, R.id.img_loss_report_result, "field 'img_loss_report_result'", ImageView.class);
    target.txt_loss_report_result = Utils.findRequiredViewAsType(source, R.id.txt_loss_report_result, "field 'txt_loss_report_result'", TextView.class);
    target.pro_bar_loss_report = Utils.findRequiredViewAsType(source, R.id.pro_bar_loss_report, "field 'pro_bar_loss_report'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelCardResultFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_loss_report_result = null;
    target.txt_loss_report_result = null;
    target.pro_bar_loss_report = null;
  }
}

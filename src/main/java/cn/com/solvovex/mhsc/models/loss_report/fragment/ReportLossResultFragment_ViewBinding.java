/*
 * Binds the three result views of ReportLossResultFragment into its fields by id, throwing if any
 * view is missing or of the wrong type. unbind clears the fields and works only once.
 */
package cn.com.solvovex.mhsc.models.loss_report.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ReportLossResultFragment_ViewBinding implements Unbinder {
  private ReportLossResultFragment target;

  @UiThread
  public ReportLossResultFragment_ViewBinding(ReportLossResultFragment target, View source) {
    this.target = target;

    target.img_loss_report_result = Utils.findRequiredViewAsType(source, R.id.img_loss_report_result, "field 'img_loss_report_result'", ImageView.class);
    target.txt_loss_report_result = Utils.findRequiredViewAsType(source, R.id.txt_loss_report_result, "field 'txt_loss_report_result'", TextView.class);
    target.pro_bar_loss_report = Utils.findRequiredViewAsType(source, R.id.pro_bar_loss_report, "field 'pro_bar_loss_report'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportLossResultFragment target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Released so the fragment keeps no views after its view is gone.
    target.img_loss_report_result = null;
    target.txt_loss_report_result = null;
    target.pro_bar_loss_report = null;
  }
}

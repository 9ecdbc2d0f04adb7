/*
 * Wires the analysis report screen's views into fields of AnalysisReportActivity and later clears
 * them. The constructor looks each view up by resource id under a root view and stores it, already
 * cast, on the activity; unbind() nulls the same fields and drops the activity reference.
 * Construction must come before unbind, and unbind may run only once: a second call finds the
 * target already null and throws.
 */
package cn.com.solvovex.mhsc.nymph.analysisReport.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Implements ButterKnife's Unbinder so the owner can keep one handle and release every bound view
 * with a single call.
 */
public class AnalysisReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set in the constructor and nulled by unbind, so it also
   * serves as the "already unbound" flag.
   */
  private AnalysisReportActivity target;

  /**
   * Must run on the UI thread. source is the root searched for every id, and each lookup is
   * required: a layout missing one of these ids, or holding a view of another type under it, makes
   * construction fail with the quoted field name in the message instead of leaving a null field.
   */
  @UiThread
  public AnalysisReportActivity_ViewBinding(AnalysisReportActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    // PDFView comes from the barteksc pdfviewer library, so the layout's pdf_show element must be
    // that class or a subclass for the typed lookup to pass.
    target.pdfShow = Utils.findRequiredViewAsType(source, R.id.pdf_show, "field 'pdfShow'", PDFView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_check_date, "field 'tvCheckDate'", TextView.class);
    target.tvCheckDept = Utils.findRequiredViewAsType(source, R.id.tv_check_dept, "field 'tvCheckDept'", TextView.class);
    target.tvCheckPurpose = Utils.findRequiredViewAsType(source, R.id.tv_check_purpose, "field 'tvCheckPurpose'", TextView.class);
    // Only the RecyclerView itself is bound; its adapter and layout manager are not set by this
    // class.
    target.rvTable = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'rvTable'", RecyclerView.class);
    target.tvApplyDocName = Utils.findRequiredViewAsType(source, R.id.tv_apply_doc_name, "field 'tvApplyDocName'", TextView.class);
    target.tvCheckDocName = Utils.findRequiredViewAsType(source, R.id.tv_check_doc_name, "field 'tvCheckDocName'", TextView.class);
    target.tvRepDocName = Utils.findRequiredViewAsType(source, R.id.tv_rep_doc_name, "field 'tvRepDocName'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    // Typed as the support library's NestedScrollView, so a plain ScrollView under this id would
    // fail the type check.
    target.svInspectShow = Utils.findRequiredViewAsType(source, R.id.sv_inspect_show, "field 'svInspectShow'", NestedScrollView.class);
    target.tvPacsName = Utils.findRequiredViewAsType(source, R.id.tv_pacs_name, "field 'tvPacsName'", TextView.class);
    target.tvPacsCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_pacs_check_date, "field 'tvPacsCheckDate'", TextView.class);
    target.tvReportName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tvReportName'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.tvResultLabel = Utils.findRequiredViewAsType(source, R.id.tv_result_label, "field 'tvResultLabel'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvImpression = Utils.findRequiredViewAsType(source, R.id.tv_impression, "field 'tvImpression'", TextView.class);
    target.tvSendDocName = Utils.findRequiredViewAsType(source, R.id.tv_send_doc_name, "field 'tvSendDocName'", TextView.class);
    target.tvPacsRepDocName = Utils.findRequiredViewAsType(source, R.id.tv_pacs_rep_doc_name, "field 'tvPacsRepDocName'", TextView.class);
    target.tvPacsVerifyDocName = Utils.findRequiredViewAsType(source, R.id.tv_pacs_verify_doc_name, "field 'tvPacsVerifyDocName'", TextView.class);
    target.llTestShow = Utils.findRequiredViewAsType(source, R.id.ll_test_show, "field 'llTestShow'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvErr = Utils.findRequiredViewAsType(source, R.id.tv_err, "field 'tvErr'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisReportActivity target = this.target;
    // The target is read into a local first so the field can be cleared before the view fields
    // while they are still reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so any later call hits the guard above even though the loop
    // below still works through the local copy.
    this.target = null;

    // Nulls exactly the fields assigned in the constructor; a field added there must also be
    // cleared here or its view stays referenced after unbind.
    target.ivBack = null;
    target.tvLeft = null;
    target.tvHospName = null;
    target.ivMenu = null;
    target.tvMenu = null;
    target.rlToolbar = null;
    target.pdfShow = null;
    target.llShow = null;
    target.tvName = null;
    target.tvCheckDate = null;
    target.tvCheckDept = null;
    target.tvCheckPurpose = null;
    target.rvTable = null;
    target.tvApplyDocName = null;
    target.tvCheckDocName = null;
    target.tvRepDocName = null;
    target.tvReportTime = null;
    target.svInspectShow = null;
    target.tvPacsName = null;
    target.tvPacsCheckDate = null;
    target.tvReportName = null;
    target.tvDeptName = null;
    target.tvResultLabel = null;
    target.tvDescription = null;
    target.tvImpression = null;
    target.tvSendDocName = null;
    target.tvPacsRepDocName = null;
    target.tvPacsVerifyDocName = null;
    target.llTestShow = null;
    target.iv = null;
    target.tvErr = null;
    target.llNodata = null;
  }
}

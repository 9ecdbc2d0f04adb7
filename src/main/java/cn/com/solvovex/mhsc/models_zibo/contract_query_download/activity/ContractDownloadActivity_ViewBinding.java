/*
 * Connects a ContractDownloadActivity to views found under a root view: the constructor assigns
 * the toolbar texts, failure layout, main layout and PDF view to the activity's fields, and unbind
 * sets each one back to null. Every lookup is required, so a missing id or a wrong view type fails
 * at bind time.
 */
package cn.com.solvovex.mhsc.models_zibo.contract_query_download.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.github.barteksc.pdfviewer.PDFView;

public class ContractDownloadActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected and rejected.
   */
  private ContractDownloadActivity target;

  @UiThread
  public ContractDownloadActivity_ViewBinding(ContractDownloadActivity target, View source) {
    this.target = target;

    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", TextView.class);
    target.load_fail_layout = Utils.findRequiredViewAsType(source, R.id.layout_load_fail, "field 'load_fail_layout'", RelativeLayout.class);
    target.main_layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", LinearLayout.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView_Bacchus, "field 'pdfView'", PDFView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractDownloadActivity target = this.target;
    // Makes unbind single-use; the field is cleared next, before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_right = null;
    target.load_fail_layout = null;
    target.main_layout = null;
    target.pdfView = null;
    target.tv_title = null;
  }
}

/*
 * Binds the PDF view, the WebView, the title text, the back icon and the right toolbar text of a
 * JnEndownmentInsuranceActivity to its fields by id, and clears them on unbind. The activity's
 * onCreate creates this binding through ButterKnife.bind before registering for events, so the
 * fields are set when initView runs. Unbinding twice throws.
 */
package cn.com.solvovex.mhsc.models_jining.socialSecurityCoverage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.github.barteksc.pdfviewer.PDFView;

public class JnEndownmentInsuranceActivity_ViewBinding implements Unbinder {
  private JnEndownmentInsuranceActivity target;

  @UiThread
  public JnEndownmentInsuranceActivity_ViewBinding(JnEndownmentInsuranceActivity target, View source) {
    this.target = target;

    // The activity later looks up the same pdfView_Bacchus id again with findViewById, so both
    // lookups must find a PDFView.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView_Bacchus, "field 'pdfView'", PDFView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JnEndownmentInsuranceActivity target = this.target;
    // Clearing target before nulling the fields makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.webview = null;
    target.tv_title = null;
    target.iv_back = null;
    target.tv_toolbar_right = null;
  }
}

/*
 * Fills the four annotated view fields of a PdfPreviewActivity from a root view, looking each one
 * up by id and casting it to the declared type. A missing or mismatched view fails at once, with
 * the field name in the message. unbind nulls those fields and drops the target, so a second call
 * throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models_taian_medical.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.github.barteksc.pdfviewer.PDFView;

public class PdfPreviewActivity_ViewBinding implements Unbinder {
  private PdfPreviewActivity target;

  @UiThread
  public PdfPreviewActivity_ViewBinding(PdfPreviewActivity target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView_Bacchus, "field 'pdfView'", PDFView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tv_title'", TextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here, before the fields, is what lets a repeated unbind be detected by the
    // check above.
    this.target = null;

    target.pdfView = null;
    target.tv_title = null;
    target.tv_toolbar_right = null;
    target.iv_back = null;
  }
}

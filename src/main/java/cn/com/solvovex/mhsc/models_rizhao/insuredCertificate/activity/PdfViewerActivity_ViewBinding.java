/*
 * Links PdfViewerActivity's four view fields to views found by id in a source view, and clears
 * them again. Each lookup is required, so a missing view or one of another type fails in the
 * constructor instead of leaving a null field. unbind clears the target first, so a second call
 * throws.
 */
package cn.com.solvovex.mhsc.models_rizhao.insuredCertificate.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.github.barteksc.pdfviewer.PDFView;

public class PdfViewerActivity_ViewBinding implements Unbinder {
    private PdfViewerActivity target;

    @UiThread
    public PdfViewerActivity_ViewBinding(PdfViewerActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when this view is absent.
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView_Bacchus, "field 'pdfView'", PDFView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tv_title'", TextView.class);
        target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PdfViewerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdfView = null;
        target.tv_title = null;
        target.tv_toolbar_right = null;
        target.iv_back = null;
    }
}

/*
 * Binds the activity's view fields to views in the inflated layout and clears them again. The
 * constructor looks up each id in source and assigns the cast view to the matching field of
 * target. unbind nulls those same fields and its own reference to the activity. A second call to
 * unbind throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.models_zibo.endowment_insurance_certificate;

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

public class EndownmentInsuranceActivity_ViewBinding implements Unbinder{
    private EndownmentInsuranceActivity target;

    @UiThread
    public EndownmentInsuranceActivity_ViewBinding(EndownmentInsuranceActivity target, View source) {
        this.target = target;
        
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name appears in that error message.
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView_Bacchus, "field 'pdfView'", PDFView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tv_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", TextView.class);
        
    }

    @Override
    @CallSuper
    public void unbind() {
        EndownmentInsuranceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind hit the check above instead of nulling
        // fields twice.
        this.target = null;
        
        target.pdfView = null;
        target.webview = null;
        target.tv_title = null;
        target.iv_back = null;
        target.tv_toolbar_right = null;
        
    }
}

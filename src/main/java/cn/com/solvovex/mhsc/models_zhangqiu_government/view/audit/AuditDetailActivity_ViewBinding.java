/*
 * Binds AuditDetailActivity's title, PDF view and toolbar print button, and routes button clicks
 * to onViewClicked through a debouncing listener. unbind nulls those fields and removes the
 * listener, and throws if the bindings were already cleared.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.audit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.github.barteksc.pdfviewer.PDFView;

public class AuditDetailActivity_ViewBinding implements Unbinder {
    private AuditDetailActivity target;
    private View viewTvToolbarRight;

    @UiThread
    public AuditDetailActivity_ViewBinding(final AuditDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
        // The print button is both a field, because onCreate makes it visible and sets its text,
        // and the click source, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
        target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        viewTvToolbarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuditDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.pdfView = null;
        target.tvToolbarRight = null;

        // Removing the listener drops its reference to the activity, which the anonymous listener
        // captured as target.
        viewTvToolbarRight.setOnClickListener(null);
        viewTvToolbarRight = null;
    }
}

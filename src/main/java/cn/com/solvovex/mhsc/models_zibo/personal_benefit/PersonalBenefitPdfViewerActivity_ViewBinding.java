/*
 * Connects the bound fields of PersonalBenefitPdfViewerActivity to the views under a given source
 * view, and routes the year arrows to leftClick and rightClick. The constructor looks up each id
 * and fails if a view is missing or has the wrong class. unbind reverses everything: it nulls the
 * activity's fields and removes the arrow listeners. It works only once; a second call throws.
 */
package cn.com.solvovex.mhsc.models_zibo.personal_benefit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

import com.github.barteksc.pdfviewer.PDFView;

public class PersonalBenefitPdfViewerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private PersonalBenefitPdfViewerActivity target;

    /**
     * The arrow views are kept here so unbind can detach the listeners set on them.
     */
    private View rightView;
    private View leftView;

    @UiThread
    public PersonalBenefitPdfViewerActivity_ViewBinding(final PersonalBenefitPdfViewerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is not under source or the view is not of the
        // given class. The quoted text names the field in that error.
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView_Bacchus, "field 'pdfView'", PDFView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tv_title'", TextView.class);
        target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'leftIv' and method 'leftClick'");
        target.leftIv = Utils.castView(view, R.id.iv_left, "field 'leftIv'", ImageView.class);
        leftView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a fast double tap changes the year once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.leftClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'rightIv' and method 'rightClick'");
        target.rightIv = Utils.castView(view, R.id.iv_right, "field 'rightIv'", ImageView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rightClick();
            }
        });
        target.yearTv = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'yearTv'", TextView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalBenefitPdfViewerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared before the fields are nulled, so any later unbind hits the exception
        // above.
        this.target = null;

        target.pdfView = null;
        target.tv_title = null;
        target.tv_toolbar_right = null;
        target.iv_back = null;
        target.leftIv = null;
        target.rightIv = null;
        target.yearTv = null;
        target.tvNodata = null;

        // Removing the listeners stops clicks from calling leftClick or rightClick on an activity
        // whose views are now null.
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}

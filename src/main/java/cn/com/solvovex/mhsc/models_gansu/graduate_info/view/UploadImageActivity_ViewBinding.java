/*
 * Binds UploadImageActivity's toolbar title, six category RecyclerViews and tips text by id from a
 * source view, and routes the submit button to upload. Each lookup fails at once if the view is
 * missing or of the wrong type, so the layout must contain every one of these ids. Clicks go
 * through a debouncing listener, which suppresses clicks arriving too close together. unbind
 * reverses all of this once and only once.
 */
package cn.com.solvovex.mhsc.models_gansu.graduate_info.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class UploadImageActivity_ViewBinding implements Unbinder {
    private UploadImageActivity target;

    /**
     * Held only so unbind can remove the click listener.
     */
    private View submitButton;

    @UiThread
    public UploadImageActivity_ViewBinding(final UploadImageActivity target, View source) {
        this.target = target;

        View view;
        target.label_toolbar_center = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'label_toolbar_center'", TextView.class);
        target.rv_idcard = Utils.findRequiredViewAsType(source, R.id.rv_idcard, "field 'rv_idcard'", RecyclerView.class);
        target.rv_report = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rv_report'", RecyclerView.class);
        target.rv_graduate = Utils.findRequiredViewAsType(source, R.id.rv_graduate, "field 'rv_graduate'", RecyclerView.class);
        target.rv_certificate = Utils.findRequiredViewAsType(source, R.id.rv_certificate, "field 'rv_certificate'", RecyclerView.class);
        target.rv_degree = Utils.findRequiredViewAsType(source, R.id.rv_degree, "field 'rv_degree'", RecyclerView.class);
        target.rv_other = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rv_other'", RecyclerView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'upload'");
        submitButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.upload();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadImageActivity target = this.target;
        // The target is cleared before the fields, so a repeat call throws instead of touching
        // views that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.label_toolbar_center = null;
        target.rv_idcard = null;
        target.rv_report = null;
        target.rv_graduate = null;
        target.rv_certificate = null;
        target.rv_degree = null;
        target.rv_other = null;
        target.tv_tips = null;

        // Detaching the listener drops its captured reference to the activity.
        submitButton.setOnClickListener(null);
        submitButton = null;
    }
}

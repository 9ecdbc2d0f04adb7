/*
 * Connects UploadMateriaAbortionActivity to its layout. The constructor looks up three required
 * views by id, casts them and stores them in the target's fields. It also wires tv_submit to
 * submitData. It must run after the layout is set, as ButterKnife.bind does in onCreate. unbind
 * undoes all of this exactly once.
 */
package cn.com.solvovex.mhsc.models_weihai.fertility.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class UploadMateriaAbortionActivity_ViewBinding implements Unbinder {
    private UploadMateriaAbortionActivity target;
    private View submitView;

    @UiThread
    public UploadMateriaAbortionActivity_ViewBinding(final UploadMateriaAbortionActivity target, View source) {
        this.target = target;

        // A required lookup fails if the id is absent; the quoted string names the field in that
        // error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'",
                TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tvTip'",
                TextView.class);
        target.rv_cl = Utils.findRequiredViewAsType(source, R.id.rv_cl, "field 'rv_cl'",
                RecyclerView.class);
        submitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'submitData'");
        // The debouncing listener ignores clicks that come right after a handled one, so a quick
        // double tap does not submit twice.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitData();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadMateriaAbortionActivity t = target;
        // target is cleared below, so a second unbind throws here instead of silently doing
        // nothing.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        t.tvTitle = null;
        t.tvTip = null;
        t.rv_cl = null;

        // Detaching the listener drops the anonymous class that captured target, so the view no
        // longer reaches the activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}

/*
 * Connects GraduateHelpActivity's four view fields and its start button to views found in a source
 * view, and clears them again on unbind. The constructor looks up each view by id, failing at once
 * if one is missing or of the wrong type, and routes start-button clicks to onViewClicked through
 * a debouncing listener. unbind may run only once: it drops the target first, then nulls the
 * fields and removes the click listener.
 */
package cn.com.solvovex.mhsc.models_gansu.graduate_info.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class GraduateHelpActivity_ViewBinding implements Unbinder {
    private GraduateHelpActivity target;

    /**
     * Kept only so unbind can detach the click listener it installed.
     */
    private View startButton;

    @UiThread
    public GraduateHelpActivity_ViewBinding(final GraduateHelpActivity target, View source) {
        this.target = target;

        View view;
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        target.cbNeverShow = Utils.findRequiredViewAsType(source, R.id.cb_never_show, "field 'cbNeverShow'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_start, "method 'onViewClicked'");
        startButton = view;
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
        GraduateHelpActivity target = this.target;
        // A second call finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelToolbarCenter = null;
        target.tvContent = null;
        target.cbAgree = null;
        target.cbNeverShow = null;

        // Removing the listener drops the anonymous class's captured reference to the activity.
        startButton.setOnClickListener(null);
        startButton = null;
    }
}

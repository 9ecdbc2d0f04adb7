/*
 * Connects the bound fields of ConfirmInfoFragment to the views under the fragment's layout, and
 * routes clicks on home, cancel and next to goHome, cancel and goNext. The constructor fails if a
 * view is missing or has the wrong class. unbind nulls the fields and removes the three listeners.
 * It may run only once; a second call throws.
 */
package cn.com.solvovex.mhsc.models_zibo.prepayment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ConfirmInfoFragment_ViewBinding implements Unbinder {
    private ConfirmInfoFragment target;

    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    private View homeView;
    private View cancelView;
    private View nextView;

    @UiThread
    public ConfirmInfoFragment_ViewBinding(final ConfirmInfoFragment target, View source) {
        this.target = target;

        View view;
        // The lookup and the type check are separate steps so the same view can take the click
        // listener as well as fill the field.
        view = Utils.findRequiredView(source, R.id.iv_home, "field 'homeTV' and method 'goHome'");
        target.homeTV = Utils.castView(view, R.id.iv_home, "field 'homeTV'", TextView.class);
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goHome();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancle, "field 'cancelTV' and method 'cancel'");
        target.cancelTV = Utils.castView(view, R.id.iv_cancle, "field 'cancelTV'", TextView.class);
        cancelView = view;
        // The debouncing listener ignores a tap that arrives while an earlier one is still being
        // handled, on top of cancel's own clickable guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTV'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.rangeTv = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'rangeTv'", TextView.class);
        target.projectTv = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'projectTv'", TextView.class);
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tipTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'nextBt' and method 'goNext'");
        target.nextBt = Utils.castView(view, R.id.bt_next, "field 'nextBt'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goNext();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared first, so any later unbind call hits the exception above.
        this.target = null;

        target.homeTV = null;
        target.cancelTV = null;
        target.titleTV = null;
        target.nameTv = null;
        target.rangeTv = null;
        target.projectTv = null;
        target.tipTv = null;
        target.nextBt = null;

        // After this, clicks can no longer reach the fragment, whose view fields are now null.
        homeView.setOnClickListener(null);
        homeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}

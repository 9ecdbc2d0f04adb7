/*
 * Binds StartIdentityFragment's five view fields from an inflated layout for ButterKnife, and
 * attaches onHomeClick to the iv_home view; unbind reverses both. The iv_home view is also kept in
 * homeView, so unbind can still detach the listener after the target's fields are cleared.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class StartIdentityFragment_ViewBinding implements Unbinder {
    private StartIdentityFragment target;

    private View homeView;

    @UiThread
    public StartIdentityFragment_ViewBinding(final StartIdentityFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click method, so the message used when the id
        // is missing names both.
        view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onHomeClick'");
        target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", TextView.class);
        homeView = view;
        // DebouncingOnClickListener lets through only one click until it re-enables itself, so
        // rapid repeated taps do not each reach onHomeClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onHomeClick(clickedView);
            }
        });
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StartIdentityFragment target = this.target;
        // target is cleared first, so a second unbind call throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHome = null;
        target.labelToolbarCenter = null;
        target.ivCancle = null;
        target.btnNext = null;
        target.txtDesc = null;

        // Detaching the listener drops the view's reference to the anonymous listener, which holds
        // the fragment as target.
        homeView.setOnClickListener(null);
        homeView = null;
    }
}

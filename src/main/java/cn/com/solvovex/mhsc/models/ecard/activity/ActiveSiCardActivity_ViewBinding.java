/*
 * Binds ActiveSiCardActivity's views and click handlers. The constructor finds each required view
 * in the source view, fills the activity's fields and installs debounced click listeners that call
 * its finish and close handlers. It keeps both clicked views so unbind can detach their listeners
 * later. unbind clears the fields and listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package cn.com.solvovex.mhsc.models.ecard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ActiveSiCardActivity_ViewBinding implements Unbinder {
    private ActiveSiCardActivity target;

    private View finishBtnView;
    private View closeView;

    @UiThread
    public ActiveSiCardActivity_ViewBinding(final ActiveSiCardActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout, and its message names
        // the field.
        target.bankNoTv = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'bankNoTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        // The finish button is both a field and a click target, so it is found once, cast for the
        // field, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.btn_finish, "field 'finishBtn' and method 'onFinishClick'");
        target.finishBtn = Utils.castView(view, R.id.btn_finish, "field 'finishBtn'", Button.class);
        finishBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFinishClick();
            }
        });
        // The close icon has only a click handler, so no field of the activity is set.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActiveSiCardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so that a repeated unbind fails the null check above.
        this.target = null;

        target.bankNoTv = null;
        target.titleTv = null;
        target.finishBtn = null;

        // Listeners are removed so the views no longer hold a reference back to the activity.
        finishBtnView.setOnClickListener(null);
        finishBtnView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}

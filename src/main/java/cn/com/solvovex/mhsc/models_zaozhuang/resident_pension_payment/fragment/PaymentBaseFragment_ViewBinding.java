/*
 * Connects the base fragment's toolbar views and pay button to its fields and click handlers, and
 * undoes this on unbind. Each clickable view is kept in its own field so that unbind can remove
 * its listener; the pay button gets a listener but no field. Subclass bindings call this
 * constructor first and this unbind last.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PaymentBaseFragment_ViewBinding implements Unbinder {
    private PaymentBaseFragment target;

    private View view2131296535;
    private View view2131300578;
    private View view2131300579;

    @UiThread
    public PaymentBaseFragment_ViewBinding(final PaymentBaseFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, so every subclass layout
        // must contain the toolbar ids and btn_pay.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvHome' and method 'onTvHomeClick'");
        target.tvHome = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvHome'", TextView.class);
        view2131300578 = view;
        // ButterKnife's debouncing listener ignores clicks that arrive before the previous click
        // has finished being dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvHomeClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvCancel' and method 'onTvCancelClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvCancel'", TextView.class);
        view2131300579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onBtnPayClick'");
        view2131296535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnPayClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentBaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHome = null;
        target.tvTitle = null;
        target.tvCancel = null;

        // Clearing the listeners drops the views' references back to the fragment.
        view2131300578.setOnClickListener(null);
        view2131300578 = null;
        view2131300579.setOnClickListener(null);
        view2131300579 = null;
        view2131296535.setOnClickListener(null);
        view2131296535 = null;
    }
}

/*
 * Connects ConfirmOrderFragment's five view fields to views found by id in the given root, and
 * clears them again on unbind, after first letting PaymentBaseFragment_ViewBinding bind through
 * super.
 */
package cn.com.solvovex.mhsc.models_heze.resident_payment.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.fragment.PaymentBaseFragment_ViewBinding;

public class ConfirmOrderFragment_ViewBinding extends PaymentBaseFragment_ViewBinding {
    private ConfirmOrderFragment target;

    @UiThread
    public ConfirmOrderFragment_ViewBinding(ConfirmOrderFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent or the view has
        // another type, so the layout must contain all five views.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        ConfirmOrderFragment target = this.target;
        // A second unbind throws instead of running again, because target is set to null here
        // before the fields are reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvIdcard = null;
        target.rvOrder = null;
        target.tvTips = null;
        target.tvAmount = null;

        super.unbind();
    }
}

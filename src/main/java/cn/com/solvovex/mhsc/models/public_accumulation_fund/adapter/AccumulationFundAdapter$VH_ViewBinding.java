/*
 * Binds the row holder's ten TextView fields to views found under a source view, and clears them
 * again on unbind. The constructor looks up each id with findRequiredViewAsType, so a missing id
 * or a view of another type fails binding at once rather than leaving a null field. unbind can
 * succeed only once, because it nulls target before clearing the fields.
 */
package cn.com.solvovex.mhsc.models.public_accumulation_fund.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AccumulationFundAdapter$VH_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear the holder's fields; null means the bindings are already
     * cleared.
     */
    private AccumulationFundAdapter.VH target;

    @UiThread
    public AccumulationFundAdapter$VH_ViewBinding(AccumulationFundAdapter.VH target, View source) {
        this.target = target;

        // The quoted field name is only used in the error message if this lookup fails.
        target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
        target.tv_base_value = Utils.findRequiredViewAsType(source, R.id.tv_base_value, "field 'tv_base_value'", TextView.class);
        target.tv_company_amount = Utils.findRequiredViewAsType(source, R.id.tv_company_amount, "field 'tv_company_amount'", TextView.class);
        target.tv_personal_amount = Utils.findRequiredViewAsType(source, R.id.tv_personal_amount, "field 'tv_personal_amount'", TextView.class);
        target.tv_base_amount = Utils.findRequiredViewAsType(source, R.id.tv_base_amount, "field 'tv_base_amount'", TextView.class);
        target.tv_ratio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'tv_ratio'", TextView.class);
        target.tv_account_number = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tv_account_number'", TextView.class);
        target.tv_current_state = Utils.findRequiredViewAsType(source, R.id.tv_current_state, "field 'tv_current_state'", TextView.class);
        target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
        target.tv_pay_unit = Utils.findRequiredViewAsType(source, R.id.tv_pay_unit, "field 'tv_pay_unit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccumulationFundAdapter.VH target = this.target;
        // A second unbind lands here, since the line below nulls target on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so even a failure below leaves this binding marked as spent.
        this.target = null;

        target.tv_month = null;
        target.tv_base_value = null;
        target.tv_company_amount = null;
        target.tv_personal_amount = null;
        target.tv_base_amount = null;
        target.tv_ratio = null;
        target.tv_account_number = null;
        target.tv_current_state = null;
        target.tv_start_date = null;
        target.tv_pay_unit = null;
    }
}

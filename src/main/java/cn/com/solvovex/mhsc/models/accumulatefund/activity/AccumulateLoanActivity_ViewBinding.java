/*
 * Assigns the title, the ten loan text fields and the state layout of AccumulateLoanActivity from
 * views found under source by id, and sets them back to null on unbind. Every lookup must succeed
 * for the constructor to finish. unbind may be called only once, and no bound field may be used
 * after it.
 */
package cn.com.solvovex.mhsc.models.accumulatefund.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;

public class AccumulateLoanActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind.
     */
    private AccumulateLoanActivity target;

    @UiThread
    public AccumulateLoanActivity_ViewBinding(AccumulateLoanActivity target, View source) {
        this.target = target;

        // The lookups are independent, so their order does not matter. Each one checks that the
        // view exists and has the declared class, and throws otherwise.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'balanceTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusTv'", TextView.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
        target.termsTv = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'termsTv'", TextView.class);
        target.rateTv = Utils.findRequiredViewAsType(source, R.id.tv_interest_rate, "field 'rateTv'", TextView.class);
        target.giveBackPrincipleTv = Utils.findRequiredViewAsType(source, R.id.tv_give_back_principle, "field 'giveBackPrincipleTv'", TextView.class);
        target.giveBackInterestTv = Utils.findRequiredViewAsType(source, R.id.tv_give_back_interest, "field 'giveBackInterestTv'", TextView.class);
        target.giveBackAllTv = Utils.findRequiredViewAsType(source, R.id.tv_give_back_all, "field 'giveBackAllTv'", TextView.class);
        target.signDateTv = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'signDateTv'", TextView.class);
        // stateLayout must be an AutoStateLayout, because loadLoanDetail calls its showLoading,
        // showError and showContent.
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'stateLayout'", AutoStateLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        AccumulateLoanActivity target = this.target;
        // Guards against a double unbind by throwing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Resets every field assigned in the constructor, one for one, so the activity keeps no
        // view references after unbind.
        target.titleTv = null;
        target.balanceTv = null;
        target.statusTv = null;
        target.amountTv = null;
        target.termsTv = null;
        target.rateTv = null;
        target.giveBackPrincipleTv = null;
        target.giveBackInterestTv = null;
        target.giveBackAllTv = null;
        target.signDateTv = null;
        target.stateLayout = null;
    }
}

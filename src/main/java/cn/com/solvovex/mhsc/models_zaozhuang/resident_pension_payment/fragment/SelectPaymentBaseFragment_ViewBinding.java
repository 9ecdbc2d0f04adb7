/*
 * Binds the name, type and payment-row list views of the selection screen on top of the base
 * toolbar bindings, and clears them on unbind before the base bindings are released.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SelectPaymentBaseFragment_ViewBinding extends PaymentBaseFragment_ViewBinding {

    private SelectPaymentBaseFragment target9;

    @UiThread
    public SelectPaymentBaseFragment_ViewBinding(SelectPaymentBaseFragment target, View source) {
        // The base constructor runs first, so the toolbar fields and listeners are wired before
        // these views are looked up.
        super(target, source);
        this.target9 = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.rvJf = Utils.findRequiredViewAsType(source, R.id.rv_jf, "field 'rvJf'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectPaymentBaseFragment target = this.target9;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting the target to null first makes any later unbind call throw.
        this.target9 = null;

        target.tvName = null;
        target.tvType = null;
        target.rvJf = null;

        super.unbind();
    }
}

/*
 * Binds and releases the three views of the order-confirmation screen. The constructor lets the
 * base binding wire the toolbar and pay button first, then looks up the name, ID-number and list
 * views. Unbind clears those fields before handing over to the base unbind.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.resident_pension_payment.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ConfirmOrderZZFragment_ViewBinding extends PaymentBaseFragment_ViewBinding {

    private ConfirmOrderZZFragment target8;

    @UiThread
    public ConfirmOrderZZFragment_ViewBinding(ConfirmOrderZZFragment target, View source) {
        super(target, source);
        this.target8 = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ConfirmOrderZZFragment target = this.target8;
        // A second unbind fails here instead of clearing the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target8 = null;

        target.tvName = null;
        target.tvIdcard = null;
        target.rvOrder = null;

        super.unbind();
    }
}

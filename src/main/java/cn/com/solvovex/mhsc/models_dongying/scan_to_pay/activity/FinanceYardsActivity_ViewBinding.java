/*
 * ButterKnife binding for FinanceYardsActivity: the constructor resolves four required views from
 * the root, including the tv_func_name that the flavor branch writes to, and unbind nulls each of
 * them.
 */
package cn.com.solvovex.mhsc.models_dongying.scan_to_pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class FinanceYardsActivity_ViewBinding implements Unbinder {
    private FinanceYardsActivity target;

    @UiThread
    public FinanceYardsActivity_ViewBinding(FinanceYardsActivity target, View source) {
        this.target = target;
        // Each lookup throws if its id is missing or the view is not of the requested class, so
        // the layout must contain all four ids.
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
        target.tv_func_name = Utils.findRequiredViewAsType(source, R.id.tv_func_name, "field 'tv_func_name'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'tv_desc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinanceYardsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind hits the null check and
        // throws.
        this.target = null;

        target.labelToolbarCenter = null;
        target.btn_next = null;
        target.tv_func_name = null;
        target.tv_desc = null;
    }
}

/*
 * Connects ZqTradRecordActivity's titleTv and amountTv to the views with ids tv_title and
 * tv_amount in a source view. unbind clears both fields and the target, and may run once per
 * binding.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view.trade_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ZqTradRecordActivity_ViewBinding implements Unbinder {
    private ZqTradRecordActivity target;

    @UiThread
    public ZqTradRecordActivity_ViewBinding(ZqTradRecordActivity target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZqTradRecordActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.amountTv = null;
    }
}

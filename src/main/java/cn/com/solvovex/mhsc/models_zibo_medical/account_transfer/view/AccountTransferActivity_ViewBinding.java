package cn.com.solvovex.mhsc.models_zibo_medical.account_transfer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

/**
 * Binds only the add button and no fields, so unbind just detaches the click listener.
 */
public class AccountTransferActivity_ViewBinding implements Unbinder {
    private AccountTransferActivity target;

    private View addView;

    @UiThread
    public AccountTransferActivity_ViewBinding(final AccountTransferActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'addRecord'");
        addView = view;
        // Debouncing drops rapid repeat taps, so one double tap does not run addRecord twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addRecord();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call to unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        addView.setOnClickListener(null);
        addView = null;
    }
}

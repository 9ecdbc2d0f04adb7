/*
 * Assigns the title field of AccumulateAccountDetailActivity from its view and clears it on
 * unbind. unbind may run only once.
 */
package cn.com.solvovex.mhsc.models.accumulatefund.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class AccumulateAccountDetailActivity_ViewBinding implements Unbinder {
    private AccumulateAccountDetailActivity target;

    @UiThread
    public AccumulateAccountDetailActivity_ViewBinding(AccumulateAccountDetailActivity target, View source) {
        this.target = target;

        // Fails at bind time if label_toolbar_center is missing or is not a TextView.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        AccumulateAccountDetailActivity target = this.target;
        // Calling unbind twice throws, because target was set to null by the first call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
    }
}

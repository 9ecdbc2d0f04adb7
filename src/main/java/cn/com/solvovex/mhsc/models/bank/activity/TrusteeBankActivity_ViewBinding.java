/*
 * Binds TrusteeBankActivity's frame and progress layout fields from the root view for ButterKnife,
 * and nulls them again on unbind.
 */
package cn.com.solvovex.mhsc.models.bank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class TrusteeBankActivity_ViewBinding implements Unbinder {
    private TrusteeBankActivity target;

    @UiThread
    public TrusteeBankActivity_ViewBinding(TrusteeBankActivity target, View source) {
        this.target = target;

        // Throws when either id is missing from the layout or has the wrong view type.
        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrusteeBankActivity target = this.target;
        // unbind works once; calling it again throws because target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frame = null;
        target.progressLayout = null;
    }
}

/*
 * Binds the view holder's llContainer field to the R.id.ll_container view in the inflated layout.
 * The lookup fails if that view is missing or is not a LinearLayout. The field is cleared on
 * unbind.
 */
package cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class WhSegmentModule$VH_ViewBinding implements Unbinder{
    private WhSegmentModule.VH target;

    @UiThread
    public WhSegmentModule$VH_ViewBinding(WhSegmentModule.VH target, View source) {
        this.target = target;

        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WhSegmentModule.VH target = this.target;
        // target is nulled on the first unbind, so a second call throws. Each binding can be
        // unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the container reference so the holder no longer keeps the view alive.
        target.llContainer = null;
    }
}

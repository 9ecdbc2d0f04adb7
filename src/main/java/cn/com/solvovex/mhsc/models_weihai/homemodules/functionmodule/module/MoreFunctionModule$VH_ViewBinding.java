/*
 * Binds the view holder's rv field to the R.id.rv view in the inflated layout. The lookup fails if
 * that view is missing or is not a RecyclerView. The field is cleared again on unbind.
 */
package cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class MoreFunctionModule$VH_ViewBinding implements Unbinder{
    private MoreFunctionModule.VH target;

    @UiThread
    public MoreFunctionModule$VH_ViewBinding(MoreFunctionModule.VH target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreFunctionModule.VH target = this.target;
        // target is nulled on the first unbind, so a second call throws. Each binding can be
        // unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the RecyclerView reference so the holder no longer keeps the view alive.
        target.rv = null;
    }
}

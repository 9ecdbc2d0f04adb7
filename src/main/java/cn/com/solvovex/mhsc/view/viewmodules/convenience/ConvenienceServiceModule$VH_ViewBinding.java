/*
 * Binds the convenience module holder's rv_convenience to the R.id.rv_convenience RecyclerView in
 * the inflated source and clears it on unbind.
 */
package cn.com.solvovex.mhsc.view.viewmodules.convenience;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ConvenienceServiceModule$VH_ViewBinding implements Unbinder {
    private ConvenienceServiceModule.VH target;

    @UiThread
    public ConvenienceServiceModule$VH_ViewBinding(ConvenienceServiceModule.VH target, View source) {
        this.target = target;

        // This runs during ButterKnife.bind in the holder's super constructor, so the field is set
        // before the VH constructor body runs.
        target.rv_convenience = Utils.findRequiredViewAsType(source, R.id.rv_convenience, "field 'rv_convenience'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConvenienceServiceModule.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_convenience = null;
    }
}

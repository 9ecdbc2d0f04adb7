/*
 * Binds the nested list and the "more" text view of a DynamicWorkMesModule view holder, and clears
 * them again. The constructor finds each view by id under the holder's root view. unbind may run
 * only once, after which both fields are null.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.DynamicWork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class DynamicWorkMesModule$ViewHolder_ViewBinding implements Unbinder {
    private DynamicWorkMesModule.ViewHolder holder;

    @UiThread
    public DynamicWorkMesModule$ViewHolder_ViewBinding(DynamicWorkMesModule.ViewHolder holder, View source) {
        this.holder = holder;
        holder.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        holder.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicWorkMesModule.ViewHolder target = holder;
        // A repeated unbind throws here. The holder reference is dropped before the fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        holder = null;

        target.recyclerView = null;
        target.tv_more = null;
    }
}

/*
 * Binds the toolbar title, list, state layout and elastic layout of the dynamic work message list
 * screen to fields on its activity, and clears them again. The constructor looks up each view by
 * id under the given root view and casts it to the field's type. unbind may run only once per
 * binding. After it runs, all four fields are null.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.DynamicWork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;

public class DynamicWorkMesListActivity_ViewBinding implements Unbinder {
    private DynamicWorkMesListActivity activity;

    @UiThread
    public DynamicWorkMesListActivity_ViewBinding(DynamicWorkMesListActivity activity, View source) {
        this.activity = activity;
        // ButterKnife's findRequiredViewAsType throws IllegalStateException, with the quoted field
        // text in its message, if the id is absent or the view has a different type. So the layout
        // must contain all four ids.
        activity.tv_title = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'tv_title'", TextView.class);
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        activity.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'stateLayout'", MultiStateLayout.class);
        activity.elasticLayout = Utils.findRequiredViewAsType(source, R.id.layout_elastic, "field 'elasticLayout'", ElasticLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicWorkMesListActivity target = activity;
        // A second unbind call lands here. The activity reference is cleared before the fields, so
        // the binding can't release the same target twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.tv_title = null;
        target.recyclerView = null;
        target.stateLayout = null;
        target.elasticLayout = null;
    }
}

/*
 * Binds WorkIntentionActivity's view fields rv, stateLayout, fab and titleTv to views found by id
 * under a source view, and clears them on unbind. The constructor assigns all four. unbind forgets
 * the target before nulling the same four, so each binding can be unbound only once.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;

public class WorkIntentionActivity_ViewBinding implements Unbinder {
    private WorkIntentionActivity target;

    @UiThread
    public WorkIntentionActivity_ViewBinding(WorkIntentionActivity target, View source) {
        this.target = target;

        // All lookups are required. A missing id or a view of the wrong type throws, and the
        // message carries the quoted field name.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'stateLayout'", AutoStateLayout.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkIntentionActivity target = this.target;
        // A repeated unbind reaches here with target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.stateLayout = null;
        target.fab = null;
        target.titleTv = null;
    }
}

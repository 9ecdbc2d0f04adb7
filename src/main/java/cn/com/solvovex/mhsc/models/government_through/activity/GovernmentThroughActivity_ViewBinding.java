/*
 * Connects GovernmentThroughActivity's toolbar title, toolbar and grid fields to views found by id
 * in a source view, and clears them in unbind. Each lookup fails if the id is missing or the view
 * has another type, and the quoted field name goes into that error.
 */
package cn.com.solvovex.mhsc.models.government_through.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class GovernmentThroughActivity_ViewBinding implements Unbinder {
    private GovernmentThroughActivity target;

    @UiThread
    public GovernmentThroughActivity_ViewBinding(GovernmentThroughActivity target, View source) {
        this.target = target;

        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.contionerGridv = Utils.findRequiredViewAsType(source, R.id.gridv_contioner, "field 'contionerGridv'", GridView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        GovernmentThroughActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelToolbarCenter = null;
        target.toolbar = null;
        target.contionerGridv = null;
    }
}

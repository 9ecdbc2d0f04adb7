/*
 * Connects the four view fields of JiNanFuncListActivity (toolbar title, grid, banner image and
 * moreTv text) to the views in a given layout by id and class. unbind sets those fields back to
 * null. unbind may be called once only; after that the stored target is null, and a second call
 * throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.model_jinan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class JiNanFuncListActivity_ViewBinding implements Unbinder {
    private JiNanFuncListActivity target;

    @UiThread
    public JiNanFuncListActivity_ViewBinding(JiNanFuncListActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing under source or the view has a different class,
        // so the layout must hold all four ids.
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.contionerGridv = Utils.findRequiredViewAsType(source, R.id.gridv_contioner, "field 'contionerGridv'", GridView.class);
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        target.moreTv = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'moreTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JiNanFuncListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields are reset is what makes a second unbind fail.
        this.target = null;

        target.labelToolbarCenter = null;
        target.contionerGridv = null;
        target.ivBanner = null;
        target.moreTv = null;
    }
}

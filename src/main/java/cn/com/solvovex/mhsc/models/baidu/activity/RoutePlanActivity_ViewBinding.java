/*
 * Fills a RoutePlanActivity's back icon, toolbar title, navigation button and two layout
 * containers from its layout by id, and nulls them again in unbind. This binding attaches no click
 * listeners.
 */
package cn.com.solvovex.mhsc.models.baidu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class RoutePlanActivity_ViewBinding implements Unbinder {
    private RoutePlanActivity target;

    @UiThread
    public RoutePlanActivity_ViewBinding(RoutePlanActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class; the quoted field name is used in that error message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.naviBtn = Utils.findRequiredViewAsType(source, R.id.btn_navi, "field 'naviBtn'", ImageButton.class);
        target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", RelativeLayout.class);
        target.rlayoutMap = Utils.findRequiredViewAsType(source, R.id.rlayout_map, "field 'rlayoutMap'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoutePlanActivity target = this.target;
        // A second unbind fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.labelToolbarCenter = null;
        target.naviBtn = null;
        target.txtNodata = null;
        target.rlayoutMap = null;
    }
}

/*
 * Links GetBackActivity's annotated fields to views in its layout and clears them again. The
 * constructor looks up each view by id and casts it, and ButterKnife's findRequiredViewAsType
 * throws if a view is missing or has another type. unbind nulls every field so the activity stops
 * holding views.
 */
package cn.com.solvovex.mhsc.login_reg.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class GetBackActivity_ViewBinding implements Unbinder {
    private GetBackActivity target;

    @UiThread
    public GetBackActivity_ViewBinding(GetBackActivity target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
        target.llaout_waitting = Utils.findRequiredViewAsType(source, R.id.llaout_waitting, "field 'llaout_waitting'", LinearLayout.class);
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.llayoutContainer = Utils.findRequiredViewAsType(source, R.id.llayout_container, "field 'llayoutContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetBackActivity target = this.target;
        // A second unbind fails loudly instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.llaout_waitting = null;
        target.txtDesc = null;
        target.imageView = null;
        target.llayoutContainer = null;
    }
}

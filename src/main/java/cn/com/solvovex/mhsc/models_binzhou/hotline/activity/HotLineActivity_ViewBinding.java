/*
 * Connects the four views that HotLineActivity uses to its fields: the title, the dialog layout,
 * the content text and the state layout. ButterKnife throws if any id is missing under source or
 * its view has another type. unbind nulls the target reference, then each field, so the views are
 * no longer held through the activity.
 */
package cn.com.solvovex.mhsc.models_binzhou.hotline.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;

public class HotLineActivity_ViewBinding implements Unbinder {
    private HotLineActivity target;

    @UiThread
    public HotLineActivity_ViewBinding(HotLineActivity target, View source) {
        this.target = target;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
        target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.layout_dialog, "field 'dialogLayout'", LinearLayout.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'stateLayout'", AutoStateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotLineActivity target = this.target;
        // A null target means unbind already ran, so calling it twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleTv = null;
        target.dialogLayout = null;
        target.contentTv = null;
        target.stateLayout = null;
    }
}

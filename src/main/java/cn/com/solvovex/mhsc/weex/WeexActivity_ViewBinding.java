/*
 * Connects WeexActivity's eight annotated view fields to its layout, ButterKnife.bind creates it
 * in onCreate. The constructor looks up each id in the source view and assigns the matching field,
 * and unbind sets them back to null. findRequiredViewAsType fails when an id is missing or holds a
 * different view type, so the layout must provide all eight.
 */
package cn.com.solvovex.mhsc.weex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class WeexActivity_ViewBinding implements Unbinder {
    private WeexActivity target;

    @UiThread
    public WeexActivity_ViewBinding(WeexActivity target, View source) {
        this.target = target;

        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'rlToolbar'", RelativeLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
        target.rlToolbarDt = Utils.findRequiredViewAsType(source, R.id.rl_toobar_dt, "field 'rlToolbarDt'", RelativeLayout.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
        target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'toolbarRightTv'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_more_dt, "field 'ivRight'", ImageView.class);
        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_weex_container, "field 'containerLayout'", FrameLayout.class);
        target.tvTitleDt = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleDt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeexActivity target = this.target;
        // Unbinding works once; after target is cleared, a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlToolbar = null;
        target.titleTv = null;
        target.rlToolbarDt = null;
        target.backIv = null;
        target.toolbarRightTv = null;
        target.ivRight = null;
        target.containerLayout = null;
        target.tvTitleDt = null;
    }
}

/*
 * Connects SiFragment's six annotated view fields to the views in its inflated layout, and clears
 * them again. The constructor finds each view by id and checks its type, and it throws an
 * exception naming the field if a view is missing. unbind nulls the same fields and drops target,
 * so a second call throws IllegalStateException.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SiFragment_ViewBinding implements Unbinder {
    private SiFragment target;

    @UiThread
    public SiFragment_ViewBinding(SiFragment target, View source) {
        this.target = target;

        // containerLayout must be a LinearLayout, because SiFragment adds its sections into it.
        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'containerLayout'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.msgIv = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'msgIv'", ImageView.class);
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", FrameLayout.class);
        target.iv_plus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'iv_plus'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SiFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, any SiFragment code that touches these fields sees null.
        target.containerLayout = null;
        target.toolbar = null;
        target.msgIv = null;
        target.nsv = null;
        target.rootLayout = null;
        target.iv_plus = null;
    }
}

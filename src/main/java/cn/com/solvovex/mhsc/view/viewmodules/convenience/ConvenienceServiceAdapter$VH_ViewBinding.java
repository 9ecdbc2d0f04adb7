/*
 * Wires the convenience item holder to its layout: the constructor looks up the title, content and
 * icon views with their types and the two dividers as plain Views, assigning each to its VH field,
 * and unbind clears all five fields.
 */
package cn.com.solvovex.mhsc.view.viewmodules.convenience;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class ConvenienceServiceAdapter$VH_ViewBinding implements Unbinder {
    private ConvenienceServiceAdapter.VH target;

    @UiThread
    public ConvenienceServiceAdapter$VH_ViewBinding(ConvenienceServiceAdapter.VH target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception when the id is missing from the item
        // layout or names a view of another type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.iv_convenience = Utils.findRequiredViewAsType(source, R.id.iv_convenience, "field 'iv_convenience'", ImageView.class);
        target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
        target.view_hor_divider = Utils.findRequiredView(source, R.id.view_hor_divider, "field 'view_hor_divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ConvenienceServiceAdapter.VH target = this.target;
        // A repeated unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_content = null;
        target.iv_convenience = null;
        target.view_divider = null;
        target.view_hor_divider = null;
    }
}

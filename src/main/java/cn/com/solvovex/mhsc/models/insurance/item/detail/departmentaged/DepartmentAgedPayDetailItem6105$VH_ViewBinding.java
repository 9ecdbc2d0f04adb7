/*
 * Connects DepartmentAgedPayDetailItem6105.VH to its layout: the constructor finds four TextViews
 * by id in the source view and assigns them to the holder; unbind sets them back to null.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.departmentaged;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class DepartmentAgedPayDetailItem6105$VH_ViewBinding implements Unbinder {
    private DepartmentAgedPayDetailItem6105.VH target;

    @UiThread
    public DepartmentAgedPayDetailItem6105$VH_ViewBinding(DepartmentAgedPayDetailItem6105.VH target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is absent from the layout or names a view that
        // is not a TextView, so layout and fields must stay in step.
        target.tvJfnd = Utils.findRequiredViewAsType(source, R.id.tv_jfnd, "field 'tvJfnd'", TextView.class);
        target.tvDnjfys = Utils.findRequiredViewAsType(source, R.id.tv_dnjfys, "field 'tvDnjfys'", TextView.class);
        target.tvSjjfjs = Utils.findRequiredViewAsType(source, R.id.tv_sjjfjs, "field 'tvSjjfjs'", TextView.class);
        target.tvDnghzh = Utils.findRequiredViewAsType(source, R.id.tv_dnghzh, "field 'tvDnghzh'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DepartmentAgedPayDetailItem6105.VH target = this.target;
        // Guards against unbinding twice; target is cleared first so any later call takes this
        // branch.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvJfnd = null;
        target.tvDnjfys = null;
        target.tvSjjfjs = null;
        target.tvDnghzh = null;
    }
}

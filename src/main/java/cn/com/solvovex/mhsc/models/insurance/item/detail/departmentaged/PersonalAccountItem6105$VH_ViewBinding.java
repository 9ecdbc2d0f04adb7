/*
 * Connects PersonalAccountItem6105.VH to its layout: the constructor looks up eight TextViews in
 * the source view by id and stores them in the holder, and unbind clears them again. Each lookup
 * uses findRequiredViewAsType, which fails if the id is missing or the view is not a TextView.
 */
package cn.com.solvovex.mhsc.models.insurance.item.detail.departmentaged;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class PersonalAccountItem6105$VH_ViewBinding implements Unbinder {
    private PersonalAccountItem6105.VH target;

    @UiThread
    public PersonalAccountItem6105$VH_ViewBinding(PersonalAccountItem6105.VH target, View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvJbylj = Utils.findRequiredViewAsType(source, R.id.tv_jbylj, "field 'tvJbylj'", TextView.class);
        target.tvBtze = Utils.findRequiredViewAsType(source, R.id.tv_btze, "field 'tvBtze'", TextView.class);
        target.tvShbt = Utils.findRequiredViewAsType(source, R.id.tv_shbt, "field 'tvShbt'", TextView.class);
        target.tvGgxbt = Utils.findRequiredViewAsType(source, R.id.tv_ggxbt, "field 'tvGgxbt'", TextView.class);
        target.tvCzdf = Utils.findRequiredViewAsType(source, R.id.tv_czdf, "field 'tvCzdf'", TextView.class);
        target.tvBkf = Utils.findRequiredViewAsType(source, R.id.tv_bkf, "field 'tvBkf'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalAccountItem6105.VH target = this.target;
        // A second unbind throws, because the target reference is set to null before the holder's
        // fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the holder's references to the views, so the holder no longer
        // keeps them reachable.
        target.tvDate = null;
        target.tvAmount = null;
        target.tvJbylj = null;
        target.tvBtze = null;
        target.tvShbt = null;
        target.tvGgxbt = null;
        target.tvCzdf = null;
        target.tvBkf = null;
    }
}

/*
 * Assigns the activity's viewPager, tabLayout and titleTv from the layout by id and sets all three
 * back to null on unbind, so the activity stops holding the views.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class SiRecordActivity_ViewBinding implements Unbinder {
    private SiRecordActivity target;

    @UiThread
    public SiRecordActivity_ViewBinding(SiRecordActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is missing from the layout
        // or its view has another type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'tabLayout'", TabLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SiRecordActivity target = this.target;
        // Only one unbind is allowed; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.titleTv = null;
    }
}
